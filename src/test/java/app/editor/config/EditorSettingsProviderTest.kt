package app.editor.config

import app.scene.assets.EngineInstance
import app.sdk.helpers.SdkUtils
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditorSettingsProviderTest {
    /** The engine factory gives the editor's one engine, rendering; the other kind a new view model store each call. */
    @Test
    fun factoriesGiveTheEditorsRenderingEngineAndFreshStores() {
        val engine = EditorSettingsProvider.ENGINE_FACTORY() as EngineInstance
        assertTrue(engine.rendering)
        assertSame(engine, SdkUtils.getOrCreateEngine("ly.img.editor"))
        val store = EditorSettingsProvider.LIFECYCLE_FACTORY()
        assertTrue(store is androidx.lifecycle.ViewModelStore)
        assertNotSame(store, EditorSettingsProvider.LIFECYCLE_FACTORY())
    }
}
