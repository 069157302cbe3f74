/*
 * Builds the restart lambdas of two settings surfaces by hand, with every argument given, and
 * composes each one in a new Robolectric activity. show sets the content and idles the main looper
 * so composition runs, then takes the unmerged semantics root from the view root under the decor
 * view. nodes flattens that tree, and texts and clickables filter it. Each test checks the shown
 * label and that exactly one node has a click action, then invokes that action and expects the
 * caller's counter to reach 1.
 */
package app.compose.indicator

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The selectable settings surfaces, each composed through the restart lambda that re-invokes it. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class SettingsSurfaceRestartTest {
    /**
     * The tests check only text, selection, enablement and clicks, so these nine colours affect no
     * assertion.
     */
    private val colors = SettingsSurfaceColors(
        Color.Black, Color.Black, Color.Black, Color.Red, Color.Red, Color.Red, Color.Gray, Color.Gray, Color.Gray,
    )
    /**
     * At the call sites the label is cast to Function2<Composer, Int, Unit>, the form in which a
     * composable lambda with no parameters is invoked with a composer and a changed-flags int.
     */
    private val label: @Composable () -> Unit = { Text("Tag") }

    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A new activity is built on every call, so the returned root holds only the content given;
     * the content is composed while the looper is idled, before the root is looked up.
     */
    private fun show(content: @Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return (CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Pre-order: the node, then each child's subtree in turn, so texts come out in the order they
     * are laid out in the tree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(root: SemanticsNode) =
        nodes(root).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * The tests call single() on this list, so a surface exposing two click actions, or none,
     * fails them.
     */
    private fun clickables(root: SemanticsNode) = nodes(root).filter { SemanticsActions.OnClick in it.config }

    @Test
    fun surfaceLambdaShowsTheCheckedSurfaceAndItsClickReachesTheCaller() {
        var clicks = 0
        val restart = SurfaceLambda(
            true, Modifier, { clicks++ }, true, label as Function2<Composer, Int, Unit>, TextStyle(), null, null, null,
            RoundedCornerShape(8.dp), colors, null, null, 32.dp, PaddingValues(8.dp), MutableInteractionSource(), 0, 0,
        )
        // restart is called like a recomposition restart would call it: with the current composer
        // and 0 as the changed flags.
        val root = show { restart(currentComposer, 0) }
        assertEquals(listOf("Tag"), texts(root))
        val surface = clickables(root).single()
        // config[...] throws when the key is absent, so this needs Selected to be both set and
        // true.
        assertTrue(surface.config[SemanticsProperties.Selected])
        // The action is invoked directly rather than through a touch, which tests only the link
        // from the surface's semantics to the click lambda passed in.
        surface.config[SemanticsActions.OnClick].action!!()
        assertEquals(1, clicks)
    }

    @Test
    fun styledSurfaceLambdaTakesTheDefaultsItsMaskMarks() {
        var clicks = 0
        // Bit 4 marks the enabled flag as defaulted: the surface is enabled although false is passed.
        val restart = StyledSurfaceLambda(
            false, { clicks++ }, label as Function2<Composer, Int, Unit>, Modifier, false, null, null, null,
            RoundedCornerShape(8.dp), colors, null, null, MutableInteractionSource(), 0, 0, 1 shl 4,
        )
        val root = show { restart(currentComposer, 0) }
        assertEquals(listOf("Tag"), texts(root))
        val surface = clickables(root).single()
        // Enabled is checked as the absence of Disabled, so a surface composed with enabled false
        // would fail here.
        assertTrue(SemanticsProperties.Disabled !in surface.config)
        surface.config[SemanticsActions.OnClick].action!!()
        assertEquals(1, clicks)
    }
}
