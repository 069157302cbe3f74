package app.editor

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import app.channel.io.ComponentHost
import app.editor.config.EditorImpl
import app.editor.ui.ComponentBase
import app.scene.assets.EngineInstance
import app.ui.compose.ComposableFunction3
import app.ui.compose.ComposeFunction4
import app.upload.asset.CollectingFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The edit panel: its toolbar, and (expanded) its slot, content and overlay over the editor's box. */
@RunWith(RobolectricTestRunner::class)
class EditPanelContentTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private val engines = ArrayList<EngineInstance>()

    @After
    fun stopEngines() {
        idle()
        engines.forEach { it.running.value = false }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A component that draws one label (the component that a panel's content or overlay gives). */
    private class Label(private val scope: scope.EditorContext2, private val text: String) : ComponentBase() {
        override fun getColorProvider(): ComposeFunction4<Any?, Any?, Any?, Any?, Any?>? = null
        override fun getTintProvider(): ComposableFunction3<Any?, Any?, Any?, Any?>? = null
        override fun getLabelProvider(): ComposableFunction3<Any?, Any?, Any?, Any?>? = null
        override fun getIconProvider(): ComposableFunction3<Any?, Any?, Any?, Any?>? = null
        override fun getState(): scope.EditorContext2 = scope
        override fun render(state: scope.EditorContext2, host: ComponentHost, composer: Composer) {
            val content: @Composable () -> Unit = { BasicText(text) }
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
        }
    }

    private class Panel(val editor: EditorImpl, val model: EditorController, val menuOpen: MutableState<Boolean>, val content: EditPanelContent)

    /** The panel of an editor on an engine of its own, with the UI state as given, a slot, a content and an overlay. */
    private fun panel(expanded: Boolean, menu: List<Pair<String, app.upload.asset.Action>>?, floatingButton: Boolean): Panel {
        // A running engine with a one-page scene: the panel's size keeps the canvas clear of it.
        val engine = EngineInstance("panel", false, 1)
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        engines.add(engine)
        val scene = runBlocking { engine.sceneApi.create() }
        engine.blockApi.setIntProperty(scene, engine.blockApi.getResultCode(app.scene.assets.BlockType.page))
        val editor = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
        val editorScope = object : scope.EditorContext2() { override val context = editor }
        val body: suspend (scope.EditorContext2) -> Unit = {}
        val none: suspend (scope.EditorContext2, Any?) -> Unit = { _, _ -> }
        @Suppress("UNCHECKED_CAST")
        val model = app.editor.state.EditorViewModel(editorScope, body as Function2<*, *, *>, body as Function2<*, *, *>,
            none as Function3<*, *, *, *>, none as Function3<*, *, *, *>, assets.AssetLibraryViewModel())
        editor.title = "Text"
        editor.subtitle = "Font"
        editor.panelContent = { scope: Any?, _: Any?, _: Int -> Label(scope as scope.EditorContext2, "Content") }
        editor.overlayContent = { scope: Any?, _: Any?, _: Int -> Label(scope as scope.EditorContext2, "Overlay") }
        val state = EditorUiViewState(false, false, false, false, null, false, true, null, 0, false, false, null, CollectingFlow(null, Unit, null))
        state.isExpanded = expanded
        state.menu = menu
        state.showFloatingButton = floatingButton
        val label: @Composable () -> Unit = { BasicText("Slot") }
        val slot = { _: Any?, _: Any?, composer: Any?, _: Any? ->
            @Suppress("UNCHECKED_CAST")
            (label as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        }
        val menuOpen = mutableStateOf(false)
        @Suppress("UNCHECKED_CAST")
        val content = EditPanelContent(editor, model, state, app.render.ColorMode.SURFACE_VIEW, 0, 1f, mutableStateOf(false), menuOpen,
            slot, PaddingValues(0.dp), 0, editorScope)
        return Panel(editor, model, menuOpen, content)
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Composes the panel in a full-size box, lays it out at 400 x 800 and gives the view and its nodes. */
    private fun compose(panel: Panel): Pair<View, List<SemanticsNode>> {
        activity.setContent { BoxWithConstraints(Modifier.fillMaxSize()) { panel.content.invoke(this, currentComposer, 0) } }
        idle()
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!
        val view = root.view
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 800)
        idle()
        return view to nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(nodes: List<SemanticsNode>) = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The next event that the controller hands on, past the panel's height changes. */
    private fun next(model: EditorController): Any? = runBlocking {
        var event = model.sideEffects.receive()
        while (event is OnBottomSheetHeightChange) event = model.sideEffects.receive()
        event
    }

    private fun clicks(nodes: List<SemanticsNode>) = nodes.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }

    /**
     * The expanded panel shows its toolbar (title and subtitle), then the slot at the bottom of the
     * editor's box, the panel's content and its overlay; the panel's height goes to the controller as
     * the bottom sheet's.
     */
    @Test
    fun theExpandedPanelShowsItsToolbarSlotContentAndOverlayInTheEditorsBox() {
        val panel = panel(expanded = true, menu = null, floatingButton = false)
        val (view, nodes) = compose(panel)
        assertEquals(listOf("Text", "Font", "Slot", "Content", "Overlay"), texts(nodes))
        val slot = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Slot" } }
        assertEquals(view.height.toFloat(), slot.boundsInRoot.bottom, 0.5f)
        val height = runBlocking { panel.model.sideEffects.receive() } as OnBottomSheetHeightChange
        assertEquals(slot.boundsInRoot.height, height.heightInDp, 0.5f)
    }

    /**
     * A collapsed panel shows only its toolbar; its buttons send their events (reset, expand, next)
     * and close clears the panel's subtitle, content and overlay.
     */
    @Test
    fun aCollapsedPanelShowsItsToolbarWhoseButtonsSendTheirEvents() {
        val panel = panel(expanded = false, menu = null, floatingButton = false)
        val (_, nodes) = compose(panel)
        assertEquals(listOf("Text", "Font"), texts(nodes))
        val buttons = clicks(nodes)
        assertEquals(4, buttons.size)
        val sent = (1..3).map { index ->
            buttons[index]()
            idle()
            next(panel.model)
        }
        assertEquals(listOf(ResetEvent, ToggleEvent(true), NextEvent), sent)
        buttons[0]()
        assertNull(panel.editor.subtitle)
        assertNull(panel.editor.panelContent)
        assertNull(panel.editor.overlayContent)
    }

    /**
     * The menu's button opens the options menu, whose entry sends its event and closes it again; the
     * floating button sends back.
     */
    @Test
    fun theMenuSendsThePickedEntrysEventAndTheFloatingButtonSendsBack() {
        val panel = panel(expanded = true, menu = listOf("Start over" to ResetEvent), floatingButton = true)
        val (_, nodes) = compose(panel)
        val buttons = clicks(nodes)
        // close, reset, collapse, next, the menu's button and the floating button
        assertEquals(6, buttons.size)
        buttons[5]()
        idle()
        assertEquals(BackEvent, next(panel.model))
        buttons[4]()
        idle()
        assertTrue(panel.menuOpen.value)
        val opened = nodes(CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode)
        val entry = opened.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Start over" } }
        val pick = generateSequence(entry) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick)?.action }
        pick()
        idle()
        assertEquals(ResetEvent, next(panel.model))
        assertEquals(false, panel.menuOpen.value)
    }
}
