/*
 * Composes ComposeContentLambda values of three kinds and checks them through the unmerged
 * semantics tree. Texts and content descriptions are gathered depth first, clickable nodes are
 * picked by their texts, and their click actions are invoked directly rather than by touch. The
 * stroke test starts EditorActivity with a config and a design preset, then gives its view model a
 * fresh engine with a selected graphic block that has a colour fill. The font-row test records
 * events and a dialog state instead, and the audio test reads buffers. After each test the looper
 * is idled and the config's engine stopped.
 */
package app.ui.content

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.camera.CameraScreenReader
import app.editor.OnBoldToggle
import app.editor.OnReplaceBlock
import app.editor.send
import app.editor.state.EditorViewModel as ScreenViewModel
import app.scene.assets.BlockType
import editor.EditorSession
import editor.InputText
import kotlinx.coroutines.runBlocking
import ly.img.editor.flutter.plugin.activity.EditorActivity
import ly.img.engine.FontStyle
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * ComposeContentLambda's panels: kind 1 the stroke panel (its option selectors send the stroke's
 * change to the editor, which writes it to the selected block), kind 2 the font row (its title, the
 * typeface's name and weight, and the bold and italic toggles).
 */
@RunWith(RobolectricTestRunner::class)
class ComposeContentLambdaTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /** The engine of the config's key stops again after each test. */
    @After
    fun stopTheConfigsEngine() = examples.DesignEditorExport.stopTheConfigsEngine()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Pre-order walk that keeps every node with an OnClick action, so a clickable row and a
     * clickable child inside it both appear.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    /**
     * A node's Text entries come before its content descriptions, and then its children's, so list
     * comparisons such as ["Font", "Roboto"] depend on this order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + node.children.flatMap { texts(it) }

    /**
     * forceLayout makes the next measure run in full, and the exact 1080 by 1920 specs give the
     * Compose content a size, so its semantics nodes are placed before they are read.
     */
    private fun layout(view: View) {
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        idle()
    }

    /** Composes the lambda as a column's content; gives the screen's semantics root. */
    private fun compose(lambda: ComposeContentLambda): () -> SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Column { lambda(this, currentComposer, 0) } }
        val view = activity.window.decorView
        layout(view)
        // Returns a reader rather than the node, so each call sees the tree as it stands then,
        // after any recomposition a click caused.
        return { (CameraScreenReader.find(view, ViewRootForTest::class.java) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
    }

    /** The editor screen that EditorActivity starts, its engine standing as started with a graphic block selected. */
    private fun editorWithSelectedBlock(): Pair<ScreenViewModel, Int> {
        examples.DesignEditorExport.behindTheLicenceCheck(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtras(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri()))
            putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
        })
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        // This factory overrides nothing, so get only returns the ScreenViewModel the activity has
        // already stored and fails rather than build a new one.
        val controller = androidx.lifecycle.ViewModelProvider(activity.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {})
            .get(ScreenViewModel::class.java)
        val engine = controller.engine
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        val blocks = engine.blockApi
        val scene = runBlocking { engine.sceneApi.create() }
        val page = blocks.getResultCode(BlockType.page)
        val block = blocks.getResultCode(BlockType.graphic)
        blocks.setIntProperty(scene, page)
        blocks.setIntProperty(page, block)
        // A colour fill, as the editor's blocks have.
        val id = engine.nativeEngineId!!
        val fill = answer { BlockNativeApi.createFill(id, "//ly.img.ubq/fill/color", it) } as Int
        answer { BlockNativeApi.setFill(id, block, fill, it) }
        controller.selectedBlock.value = OnReplaceBlock(block, BlockType.graphic)
        return controller to block
    }

    /** An engine call's answer. */
    private fun answer(call: (NativeCallback) -> Unit): Any? {
        // The answer is read once call returns, so it is only seen if call answers before
        // returning; a call that never answers gives null, and a failure throws.
        var answer: Any? = null
        call(object : NativeCallback {
            override fun onResult(result: Any?) { answer = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        return answer
    }

    @Test
    fun theStrokePanelShowsItsOptionsAndAChosenStyleReachesTheSelectedBlock() {
        val (controller, block) = editorWithSelectedBlock()
        val settings = app.compose.i_2(listOf(Color.Red), true, 0xffff0000L, 1f, "Solid", true, true, "Center", "Miter")
        // Every panel event is cast to Action and sent to the editor, so an event of any other
        // type makes the cast throw inside the click.
        val onEvent: (Any?) -> Any? = { controller.send(it as app.upload.asset.Action) }
        val root = compose(ComposeContentLambda(0, 1, settings, onEvent, {}))

        val shown = texts(root())
        // containsAll lets other texts appear; only these seven labels are required.
        assertTrue(shown.containsAll(listOf("Style", "Position", "Join", "Solid", "Dashed", "Inner", "Bevel")))
        // Exactly one clickable must have "Dashed" as its only text, and idling afterwards lets
        // the sent event reach the editor.
        clickables(root()).single { texts(it) == listOf("Dashed") }.config[SemanticsActions.OnClick].action!!()
        idle()
        // The editor wrote the chosen style to the selected block's "stroke/style" property.
        assertEquals("Dashed", controller.engine.blockApi.getStringProperty(block, "stroke/style"))
        controller.engine.running.value = false
    }

    @Test
    fun theFontRowShowsTheTypefaceAndATapOnBoldOrOnTheTitleReachesWhatItEdits() {
        val events = ArrayList<Any?>()
        val dialogVisible = mutableStateOf<Any?>(false)
        val state = nf.p_2("Roboto", mutableStateOf(700), FontStyle.NORMAL, true, true, false, false)
        val root = compose(ComposeContentLambda(0, 2, state, dialogVisible, { event: Any? -> events.add(event) }))

        val shown = texts(root())
        assertTrue(shown.containsAll(listOf("Font", "Roboto", "Bold", "Italic")))
        val rows = clickables(root())
        // Requiring ToggleableState keeps only the toggle itself among clickables labelled "Bold",
        // so single finds exactly one.
        rows.single { texts(it) == listOf("Bold") && SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        idle()
        // The tap sent exactly one event, OnBoldToggle, and nothing else.
        assertEquals(listOf<Any?>(OnBoldToggle.INSTANCE), events)
        // The title row holds the title and then the typeface. Its tap writes SelectFont into the
        // dialog state passed in, rather than adding to events.
        rows.single { texts(it) == listOf("Font", "Roboto") }.config[SemanticsActions.OnClick].action!!()
        idle()
        assertEquals(app.font.panel.r_2.SelectFont, dialogVisible.value)
    }

    /**
     * Kind 0, an audio chunk (two channels folded to one): an input larger than the output holds is
     * cut to what fits, and each pair below silence is mixed as their product (16384 + 16384 below
     * silence gives -24576).
     */
    @Test
    fun anAudioChunkIsCutToTheOutputAndItsPairsAreMixedToOneChannel() {
        val raw = android.media.MediaFormat.createAudioFormat("audio/raw", 44100, 2)
        val target = android.media.MediaFormat.createAudioFormat("audio/raw", 44100, 1)
        val copy = { input: java.nio.ShortBuffer, output: java.nio.ShortBuffer -> output.put(input); Unit }
        val step = b_2({ input, output, _ -> copy(input, output) }, { input, _, output, _, _ -> copy(input, output) }, target,
            ShortBufferPool(), raw, AudioRemixer(0))
        // Two bytes in native order hold exactly one 16-bit sample, so the output buffer made from
        // them has room for one mono sample.
        val bytes = java.nio.ByteBuffer.allocate(2).order(java.nio.ByteOrder.nativeOrder())
        // Four shorts make two stereo frames.
        val input = java.nio.ShortBuffer.wrap(shortArrayOf(-16384, -16384, 1000, 1000))

        val result = ComposeContentLambda(7, 0, bytes.asShortBuffer(), step, bytes).invoke(input, 5000L, 1.0) as hb.k_2

        // Only the first stereo frame, two shorts, was consumed, because the output held one mono
        // sample; the second frame stays in the input.
        assertEquals(2, input.position())
        assertEquals((-24576).toShort(), bytes.getShort(0))
        val chunk = result.a as eb.l_2
        assertEquals(5000L, chunk.a)
        assertEquals(7, chunk.b)
        // The 5000 and 7 passed in come back in the chunk, and the limit of 2 matches the two
        // bytes of the one sample written.
        assertEquals(2, chunk.c.limit())
    }
}
