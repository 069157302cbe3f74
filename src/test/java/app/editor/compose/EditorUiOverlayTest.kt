/*
 * Composes EditorUiOverlay inside a full-size Box in a plain activity, using an editor whose
 * overlay factory yields a component that draws the text "Overlay". compose sets the state's last
 * two flags, lays the root out at an exact 400×800, and collects every semantics node carrying
 * that text. The tests read whether the overlay was drawn from the node count, and where it sits
 * from the node's bounds. Whether it shows depends on the visible flag, the suppressed flag and
 * the variant number passed to the overlay.
 */
package app.editor.compose

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import app.channel.io.ComponentHost
import app.editor.EditorUiViewState
import app.editor.config.EditorImpl
import app.editor.ui.ComponentBase
import app.scene.assets.EngineInstance
import app.ui.compose.ComposableFunction3
import app.ui.compose.ComposeFunction4
import app.upload.asset.CollectingFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The editor UI's overlay: the editor's overlay component in a box at the bottom centre of the editor's box, while the state shows it. */
@RunWith(RobolectricTestRunner::class)
class EditorUiOverlayTest {
    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A component that draws one label (the component an editor's overlay gives). */
    private class Label(private val scope: scope.EditorContext2) : ComponentBase() {
        // All four providers are null, so the component draws only through render.
        override fun getColorProvider(): ComposeFunction4<Any?, Any?, Any?, Any?, Any?>? = null
        override fun getTintProvider(): ComposableFunction3<Any?, Any?, Any?, Any?>? = null
        override fun getLabelProvider(): ComposableFunction3<Any?, Any?, Any?, Any?>? = null
        override fun getIconProvider(): ComposableFunction3<Any?, Any?, Any?, Any?>? = null
        // Returns the scope the factory passed in, unchanged.
        override fun getState(): scope.EditorContext2 = scope
        // Invokes the shared composable lambda directly with the given composer and a zero
        // changed-flag. The host argument is unused.
        override fun render(state: scope.EditorContext2, host: ComponentHost, composer: Composer) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
        }

        // Kept in the companion, so every Label shares one lambda instance.
        companion object {
            val content: @Composable () -> Unit = { BasicText("Overlay") }
        }
    }

    /**
     * Flattens the tree depth-first, with each parent listed before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Composes the overlay (of the given variant) in a full-size box, the state's two flags as given; gives the root view and its label nodes. */
    private fun compose(visible: Boolean, suppressed: Boolean, variant: Int): Pair<View, List<SemanticsNode>> {
        // Every compose call builds its own engine with a native id. The engine is never marked
        // running.
        val engine = EngineInstance("overlay", false, 1)
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        val editor = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
        val editorScope = object : scope.EditorContext2() { override val context = editor }
        // The factory ignores its second and third arguments and casts the first to
        // EditorContext2; any other scope type would throw ClassCastException.
        editor.overlay = { scope: Any?, _: Any?, _: Int -> Label(scope as scope.EditorContext2) }
        // Only the last two positional flags vary: visible, then suppressed. All other state
        // fields are fixed.
        val state = EditorUiViewState(false, false, false, false, null, false, true, null, 0, false, false, null, CollectingFlow(null, Unit, null), visible, suppressed)
        val overlay = EditorUiOverlay(editor, mutableStateOf(state), editorScope, 0, variant)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Invokes the overlay as an extension on the Box's scope, with zero padding.
        activity.setContent { Box(Modifier.fillMaxSize()) { overlay.invoke(this, PaddingValues(0.dp), currentComposer, 0) } }
        idle()
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!
        val view = root.view
        // Forces an exact 400×800 measure and layout, so the bounds checked below are relative to
        // a known size.
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 800)
        idle()
        // Keeps only the nodes whose text includes "Overlay". An empty result means the component
        // was not composed.
        val labels = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Overlay" } }
        return view to labels
    }

    /** A visible overlay's component shows at the bottom centre of the editor's box. */
    @Test
    fun theOverlayShowsAtTheBottomCentreOfTheEditorsBox() {
        // With a 400×800 root, the label's bottom must be 800 and its horizontal centre 200, each
        // within 0.5.
        val (view, labels) = compose(visible = true, suppressed = false, variant = 0)
        assertEquals(1, labels.size)
        val bounds = labels[0].boundsInRoot
        assertEquals(view.height.toFloat(), bounds.bottom, 0.5f)
        assertEquals(view.width / 2f, bounds.center.x, 0.5f)
    }

    /** A hidden overlay shows nothing; a suppressed one stays hidden in the other variant only. */
    @Test
    fun aSuppressedOverlayShowsOnlyInVariantZero() {
        // Not visible gives no node. Visible but suppressed still shows in variant 0 and is hidden
        // in variant 1. Visible and not suppressed shows in variant 1.
        assertEquals(0, compose(visible = false, suppressed = false, variant = 0).second.size)
        assertEquals(1, compose(visible = true, suppressed = true, variant = 0).second.size)
        assertEquals(0, compose(visible = true, suppressed = true, variant = 1).second.size)
        assertEquals(1, compose(visible = true, suppressed = false, variant = 1).second.size)
    }
}
