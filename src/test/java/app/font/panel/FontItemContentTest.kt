/*
 * Builds a real editor view model over a newly created engine, creates a text block and marks it
 * selected, then composes the font item content in a Robolectric activity. Rows are found by
 * walking the semantics tree for clickable nodes. A click on the second row goes through a kind 10
 * mapper into the editor's event handler, after which the block's font file property must hold
 * that row's file.
 */
package app.font.panel

import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontWeight
import app.camera.CameraScreenReader
import app.editor.OnReplaceBlock
import app.editor.config.EditorImpl
import app.editor.state.EditorViewModel as ScreenViewModel
import app.scene.assets.BlockType
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import fonts.FontOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ly.img.engine.FontStyle
import ly.img.engine.Typeface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2

/** The font panel's list with a text block selected: a row per font, named by weight and style; a tap sets the block's font. */
@RunWith(RobolectricTestRunner::class)
class FontItemContentTest {
    /**
     * Runs pending main-looper work after each test, so no Compose dispatch is left over for the
     * next test.
     */
    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sets the context holder before the engine is built, creates a native engine and marks it
     * running, then wraps it in an editor context. The view model's lifecycle callbacks do
     * nothing.
     */
    private fun editor(): ScreenViewModel {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("fonts", false, 1)
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        val scope = object : EditorContext2() {
            override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
        }
        val none: suspend (EditorContext2, Any?) -> Unit = { _, _ -> }
        val onCreate: suspend (EditorContext2) -> Unit = {}
        // A suspend lambda also takes a continuation, so one argument becomes Function2 and two
        // become Function3, which are the raw types these casts pass on.
        @Suppress("UNCHECKED_CAST")
        return ScreenViewModel(
            scope, onCreate as Function2<*, *, *>, onCreate as Function2<*, *, *>,
            none as Function3<*, *, *, *>, none as Function3<*, *, *, *>, AssetLibraryViewModel(),
        )
    }

    @Test
    fun theListNamesEachFontByWeightAndATapSetsTheSelectedTextBlocksFont() {
        val editor = editor()
        val blocks = editor.engine.blockApi
        // The block id returned for the text type is the block that the last assertion reads.
        val block = blocks.getResultCode(BlockType.text)
        // The tap's event is expected to act on this selected block.
        editor.selectedBlock.value = OnReplaceBlock(block, BlockType.text)
        val typeface = Typeface("Serif", emptyList())
        val regular = FontOption(typeface, Uri.parse("file:///fonts/Serif-Regular.ttf"), FontWeight.Normal, FontStyle.NORMAL)
        // The bold option is also italic, so its row label joins weight and style.
        val bold = FontOption(typeface, Uri.parse("file:///fonts/Serif-Bold.ttf"), FontWeight.Bold, FontStyle.ITALIC)
        // Kind 10 turns a tapped option into the font change event, which is handed to the editor.
        // The normal style and weight passed last decide which row counts as current.
        val content = FontItemContent(0, "Serif", listOf(regular, bold), FontEventMapper(10) { editor.onEvent(it as app.upload.asset.Action); Unit },
            FontNameFormatter.INSTANCE, FontStyle.NORMAL, ly.img.engine.FontWeight.NORMAL)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The composable is called directly with no modifier, the current composer and zero change
        // flags.
        activity.setContent { content(null, currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        // Rows are read again from the tree on each use, because recomposition rebuilds the
        // semantics nodes.
        fun rows(): List<SemanticsNode> {
            val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode
            // Collects parents before their children, so rows come in tree order.
            fun clickable(node: SemanticsNode): List<SemanticsNode> =
                (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap { clickable(it) }
            return clickable(root)
        }
        fun texts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

        assertEquals(listOf("Regular", "Bold Italic"), rows().flatMap { texts(it) })
        // Only the regular row matches the normal weight and style passed in, so only it is marked
        // selected.
        assertEquals(listOf(true, false), rows().map { it.config[SemanticsProperties.Selected] })
        rows()[1].config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets the event reach the engine before the property is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("file:///fonts/Serif-Bold.ttf", blocks.getStringProperty(block, "text/fontFileUri"))
    }
}
