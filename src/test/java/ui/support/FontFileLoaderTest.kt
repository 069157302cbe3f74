package ui.support

import android.net.Uri
import androidx.compose.ui.text.font.FontWeight
import fonts.FontOption
import ly.img.android.pesdk.utils.x0
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/** The font file loader: a file copied once per key (kind 1), and the font entry filter (kind 3). */
@RunWith(RobolectricTestRunner::class)
class FontFileLoaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var previousContext: android.content.Context? = null

    @Before
    fun setContext() {
        previousContext = app.editor.engine.appContext
        app.editor.engine.appContext = RuntimeEnvironment.getApplication()
    }

    @After
    fun restoreContext() {
        app.editor.engine.appContext = previousContext
    }

    @Test
    fun aKeysFileIsCopiedOnceAndLaterCallsGetTheCopy() {
        val source = folder.newFile("font.ttf").apply { writeText("first") }
        val target = java.io.File(folder.root, "fonts/copy.ttf")
        val key = UUID.randomUUID().toString()

        assertEquals(Uri.fromFile(target), x0.b(key, Uri.fromFile(source), target))
        assertEquals("first", target.readText())

        source.writeText("second")
        assertEquals(Uri.fromFile(target), x0.b(key, Uri.fromFile(source), target))
        assertEquals("first", target.readText())
    }

    @Test
    fun onlyEntriesThatDifferFromTheNameWeightOrStyleAreHandedOn() {
        val font = FontOption(
            ly.img.engine.Typeface("Roboto", emptyList()), Uri.parse("file:///roboto.ttf"),
            FontWeight(700), ly.img.engine.FontStyle.ITALIC,
        )
        val handed = mutableListOf<String>()
        fun filter(name: String?, weight: ly.img.engine.FontWeight?, style: ly.img.engine.FontStyle?, label: String) =
            FontFileLoader(font, name, weight, style, { _: Any? -> handed += label }).invoke()

        filter("Roboto", ly.img.engine.FontWeight.BOLD, ly.img.engine.FontStyle.ITALIC, "same")
        filter("Roboto", null, null, "any weight and style")
        filter("Lato", null, null, "other name")
        filter("Roboto", ly.img.engine.FontWeight.NORMAL, null, "other weight")
        filter("Roboto", null, ly.img.engine.FontStyle.NORMAL, "other style")

        assertEquals(listOf("other name", "other weight", "other style"), handed)
    }
}
