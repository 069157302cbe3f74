/*
 * Composes ContentLambda inside a Column with a FillPanelState, lays the decor view out at 1080 x
 * 1920, and then works through the unmerged semantics tree. Clickable nodes are collected depth
 * first with each parent before its children, so a node's index follows its place in the tree. The
 * first test clicks the second colour and then the switch row of a solid fill. The second test
 * clicks a colour in the end row of a two-stop linear gradient. Every value handed to onFillChange
 * is collected in order and compared.
 */
package app.lazy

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
import app.fill.LinearGradientFill
import app.fill.SolidFill
import app.fillpanel.FillOptions
import app.fillpanel.FillPanelState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ly.img.engine.GradientColorStop
import ly.img.engine.RGBAColor

/** ContentLambda's kind 2, the fill card: its switch and a colour of its row reach the fill's change handler. */
@RunWith(RobolectricTestRunner::class)
class ContentLambdaTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects every node that has an OnClick action in pre-order: the node itself, then each
     * child's subtree in turn. The indices used below depend on this order.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    /**
     * Gathers the strings of every node's Text property, also in pre-order, flattening each node's
     * list into one list.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /**
     * forceLayout makes measure run again even with unchanged specs. Exact 1080 x 1920 specs give
     * the composition a fixed size, and idling lets the pass settle.
     */
    private fun layout(view: View) {
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFillCardHandsTheSwitchAndAPickedColourToTheFillChange() {
        // Colours are passed as the Long form of Compose Color's packed value.
        val red = Color.Red.value.toLong()
        val blue = Color.Blue.value.toLong()
        // The panel starts on a solid red fill and offers red and blue as its colours.
        val panel = FillPanelState(FillOptions(SolidFill(red), true, true, true, listOf(red, blue)))
        val changes = ArrayList<Any?>()
        val onFillChange: (Any?) -> Any? = { changes.add(it) }
        // Picking a custom colour is not checked, so onPick does nothing.
        val onPick: (Any?) -> Any? = { }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // Called with the Column's scope, the current composer and a changed flag of 0.
                ContentLambda(panel, onFillChange, 0, onPick, mutableStateOf(false)).invoke(this, currentComposer, 0)
            }
        }
        val view = activity.window.decorView
        layout(view)

        val root = (CameraScreenReader.find(view, ViewRootForTest::class.java) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertTrue(texts(root).contains("Fill"))
        // The switch's row, the no-colour swatch, the two colours and the picker.
        val rows = clickables(root)
        assertEquals(5, rows.size)
        // Index 3 counts the switch row as 0, no colour as 1, red as 2 and blue as 3, so this
        // click picks blue.
        rows[3].config[SemanticsActions.OnClick].action!!()
        // Index 0, the switch row, hands false to the same handler.
        rows[0].config[SemanticsActions.OnClick].action!!()
        // Changes arrive in click order: first the new solid blue fill, then the switch's value.
        assertEquals(listOf<Any?>(SolidFill(blue), false), changes)
    }

    @Test
    fun aGradientsEndRowChangesOnlyItsEndColour() {
        val blue = Color.Blue.value.toLong()
        val start = GradientColorStop(0f, RGBAColor(1f, 0f, 0f, 1f))
        val end = GradientColorStop(1f, RGBAColor(0f, 1f, 0f, 1f))
        // The gradient has a red stop at 0 and a green stop at 1.
        val gradient = LinearGradientFill(0f, 0.5f, 1f, 0.5f, listOf(start, end))
        // Only blue is offered, so each row has three clickables and no switch row is counted.
        val panel = FillPanelState(FillOptions(gradient, true, false, false, listOf(blue)))
        val changes = ArrayList<Any?>()
        val onFillChange: (Any?) -> Any? = { changes.add(it) }
        val onPick: (Any?) -> Any? = { }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                ContentLambda(panel, onFillChange, 0, onPick, mutableStateOf(false)).invoke(this, currentComposer, 0)
            }
        }
        val view = activity.window.decorView
        layout(view)

        val root = (CameraScreenReader.find(view, ViewRootForTest::class.java) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // The start row (no colour, blue, picker), then the end row's.
        val rows = clickables(root)
        assertEquals(6, rows.size)
        // Indices 0 to 2 are the start row and 3 is the end row's no-colour swatch, so index 4 is
        // the end row's blue.
        rows[4].config[SemanticsActions.OnClick].action!!()
        val changed = changes.single() as LinearGradientFill
        // The start stop stays the same, and only the end stop's colour becomes blue, RGBA (0, 0,
        // 1, 1).
        assertEquals(start, changed.stops[0])
        assertEquals(RGBAColor(0f, 0f, 1f, 1f), (changed.stops[1] as GradientColorStop).color)
        // The angle state of the gradient that was passed in still reads 0 after the change.
        assertEquals(0f, (gradient.angle.value as Number).toFloat(), 0f)
    }
}
