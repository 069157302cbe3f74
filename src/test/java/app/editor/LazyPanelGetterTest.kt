package app.editor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LazyPanelGetterTest {
    /** Kind 0 gives the asset source of its lazy info, made on the first call and kept after. */
    @Test
    fun kindZeroGivesTheLazySource() {
        var made = 0
        val info = lazy { made++; source.AssetSourceInfo("ly.img.image.upload") }
        val getter = LazyPanelGetter(info, 0)
        assertEquals(0, made)
        val first = getter()
        assertSame(info.value, first)
        assertSame(first, getter())
        assertEquals(1, made)
    }
}
