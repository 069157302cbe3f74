package app.fonts

import android.content.Context
import android.net.Uri
import androidx.compose.ui.text.font.FontWeight
import org.robolectric.RuntimeEnvironment
import app.editor.engine.UriFont
import app.editor.engine.appContext
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A remote font of a text block: its file, cached under the cache directory, loads into a typeface. */
@RunWith(RobolectricTestRunner::class)
class TypefaceLoaderTest {
    /** Compose's main dispatcher is shared by the tests of this JVM: leave it no pending dispatch. */
    @org.junit.After
    fun idleMainLooper() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun aCachedFontFileLoadsIntoATypefaceAndOnlyHttpFontsAreCached() {
        val context = RuntimeEnvironment.getApplication() as Context
        appContext = context
        val file = File(context.cacheDir, "ly.img.editor/fonts/Title.ttf")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(64))
        val font = UriFont(Uri.parse("https://fonts.example/fonts/Title.ttf"), FontWeight.Bold)
        assertSame(TypefaceLoader, font.typefaceLoader)
        assertNotNull(TypefaceLoader.loadBlocking(context, font))

        assertNull(TypefaceLoader.loadBlocking(context, UriFont(Uri.parse("content://fonts/Title.ttf"), FontWeight.Bold)))
        assertNull(TypefaceLoader.getCacheFileForUri(UriFont(Uri.parse("https://fonts.example/../../Title.ttf"), FontWeight.Bold)))
    }
}
