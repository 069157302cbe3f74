/*
 * Builds the editor view model over a new engine, creates and selects a text block, and composes
 * the panel content for a format whose casing is normal. The casing buttons are taken to be every
 * semantics node that carries a selected state, in tree order, and four of them are expected. A
 * click on the second button is forwarded to the editor and must leave the block's case property
 * reading UPPERCASE.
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
import app.camera.CameraScreenReader
import app.editor.OnReplaceBlock
import app.editor.config.EditorImpl
import app.editor.state.EditorViewModel as ScreenViewModel
import app.scene.assets.BlockType
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import assets.AssetLibraryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ly.img.engine.TextCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2

/** The font panel's casing section with a text block selected: a button per casing, the block's marked; a tap sets the block's casing. */
@RunWith(RobolectricTestRunner::class)
class FontPanelContentTest {
    /**
     * Leaves no pending Compose work on the main looper for the next test.
     */
    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sets the context holder before building and starting the engine. The view model gets no-op
     * lifecycle callbacks, cast to the raw function types that a suspend lambda compiles to.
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
        @Suppress("UNCHECKED_CAST")
        return ScreenViewModel(
            scope, onCreate as Function2<*, *, *>, onCreate as Function2<*, *, *>,
            none as Function3<*, *, *, *>, none as Function3<*, *, *, *>, AssetLibraryViewModel(),
        )
    }

    @Test
    fun theCasingButtonsMarkTheBlocksCasingAndATapSetsIt() {
        val editor = editor()
        val blocks = editor.engine.blockApi
        // The block id returned for the text type is the block whose casing is checked at the end.
        val block = blocks.getResultCode(BlockType.text)
        editor.selectedBlock.value = OnReplaceBlock(block, BlockType.text)
        // The format's casing is normal, which is why the first button is expected to be the
        // marked one.
        val format = ValueType(TextCase.NORMAL, font.HorizontalAlignment.Left, VerticalAlignment.Top, "AUTO", false, false)
        // Every event from the panel is forwarded straight to the editor as its action type.
        val content = FontPanelContent(format, { editor.onEvent(it as app.upload.asset.Action); Unit }, 0, 0)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content(null, currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode
        // Collects each node with a Selected property, parents before their children.
        fun selectable(node: SemanticsNode): List<SemanticsNode> =
            (if (node.config.getOrNull(SemanticsProperties.Selected) != null) listOf(node) else emptyList()) + node.children.flatMap { selectable(it) }
        val buttons = selectable(root)

        // Exactly four buttons, with only the first, the block's current casing, marked.
        assertEquals(listOf(true, false, false, false), buttons.map { it.config[SemanticsProperties.Selected] })
        // Clicking the second button is expected to choose uppercase.
        buttons[1].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The engine stores the casing as a string property of the block.
        assertEquals("UPPERCASE", blocks.getStringProperty(block, "text/case"))
    }
}
