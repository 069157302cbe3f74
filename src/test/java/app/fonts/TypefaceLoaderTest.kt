/*
 * Exercises the typeface loader for URI fonts. A file placed under the cache directory's
 * ly.img.editor/fonts path loads for an https URI with the same file name. A content URI loads to
 * null, and a URI whose path climbs with .. gets no cache file. The second test composes a font
 * row and polls until the label's font family resolves to a typeface named after the cached file.
 */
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import app.camera.CameraScreenReader
import app.font.panel.FontListSection
import fonts.FontOption
import ly.img.engine.FontStyle

/** A remote font of a text block: its file, cached under the cache directory, loads into a typeface. */
@RunWith(RobolectricTestRunner::class)
class TypefaceLoaderTest {
    /** Compose's main dispatcher is shared by the tests of this JVM: leave it no pending dispatch. */
    @org.junit.After
    fun idleMainLooper() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun aCachedFontFileLoadsIntoATypefaceAndOnlyHttpFontsAreCached() {
        val context = RuntimeEnvironment.getApplication() as Context
        // Both tests set appContext before anything is loaded.
        appContext = context
        val file = File(context.cacheDir, "ly.img.editor/fonts/Title.ttf")
        file.parentFile!!.mkdirs()
        // The file holds 64 zero bytes, and the loader is expected to return a typeface for it all
        // the same.
        file.writeBytes(ByteArray(64))
        val font = UriFont(Uri.parse("https://fonts.example/fonts/Title.ttf"), FontWeight.Bold)
        // The font names this loader as its own, which is how Compose's Android font loading
        // reaches it.
        assertSame(TypefaceLoader, font.typefaceLoader)
        assertNotNull(TypefaceLoader.loadBlocking(context, font))

        // Only http fonts are cached, so this content URI loads nothing.
        assertNull(TypefaceLoader.loadBlocking(context, UriFont(Uri.parse("content://fonts/Title.ttf"), FontWeight.Bold)))
        // A path with .. segments gets no cache file at all.
        assertNull(TypefaceLoader.getCacheFileForUri(UriFont(Uri.parse("https://fonts.example/../../Title.ttf"), FontWeight.Bold)))
    }

    @Test
    fun aFontRowsLabelIsDrawnInTheTypefaceLoadedFromTheFontsFile() {
        val context = RuntimeEnvironment.getApplication() as Context
        appContext = context
        val file = File(context.cacheDir, "ly.img.editor/fonts/Row.ttf")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(64))
        // The option's https URI ends in Row.ttf, matching the file cached above.
        val option = FontOption(ly.img.engine.Typeface("Row", emptyList()), Uri.parse("https://fonts.example/fonts/Row.ttf"), FontWeight.Normal, FontStyle.NORMAL)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LazyColumn { FontListSection(null, listOf(option), {}, { it.asset.name }, null, null)(this) } }
        // Finds the first node, parents before their children, whose texts are exactly Row.
        fun label(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } == listOf("Row")) node else node.children.firstNotNullOfOrNull { label(it) }
        var typeface: Any? = null
        // The loaded typeface may arrive after the first frame, so up to twenty idle passes are
        // tried, stopping once the label resolves to the cached file's typeface.
        for (frame in 1..20) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode
            val layouts = mutableListOf<TextLayoutResult>()
            // Fills the list with the label's current layout. Until the label has been laid out
            // nothing is added, and the pass is skipped.
            label(root)?.config?.get(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
            val input = layouts.firstOrNull()?.layoutInput ?: continue
            // Resolving the label's family at normal weight gives the typeface that Compose would
            // draw it with.
            typeface = input.fontFamilyResolver.resolve(input.style.fontFamily, FontWeight.Normal).value
            // Robolectric's typeface shadow records a family name, which is expected here to equal
            // the cache file's name.
            if (typeface is android.graphics.Typeface && shadowOf(typeface).fontDescription.familyName == file.name) break
        }
        // Fails if no pass resolved a typeface, or if the last one carries another name.
        assertEquals(file.name, shadowOf(typeface as android.graphics.Typeface).fontDescription.familyName)
    }
}
