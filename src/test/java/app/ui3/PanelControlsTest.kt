/*
 * Robolectric tests for two panel controls, a card button and a switch row. Each test composes one
 * control in a fresh activity, checks that its label is the only text shown, then clicks a node
 * through its OnClick semantics action. It then checks the recorded tap, or the changed setting
 * and the toggle state.
 */
package app.ui3

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.camera.CameraScreenReader
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A panel's card button and switch row: each shows its label, and a tap reaches what it edits. */
@RunWith(RobolectricTestRunner::class)
class PanelControlsTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun idleCompose() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * The unmerged semantics root of the activity's Compose view; it throws if no Compose root is
     * found.
     */
    private fun root() = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts() = nodes(root()).flatMap { it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } ?: emptyList() }

    /**
     * Clicks the first node, in pre-order, that matches the predicate and has an OnClick action,
     * then lets the looper catch up so the resulting recomposition is visible.
     */
    private fun click(predicate: (SemanticsNode) -> Boolean) {
        nodes(root()).first { predicate(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun aCardButtonShowsItsLabelAndATapReachesIt() {
        val taps = ArrayList<String>()
        activity.setContent {
            // The tap and long-press callbacks record different words, so the test can tell which
            // one fired.
            ButtonContent(Modifier, "Crop", { taps.add("tap") }, { taps.add("long") }, 2f, ContentScale.Crop, true, 1f).renderButton()
        }
        idle()
        assertEquals(listOf("Crop"), texts())
        // Any clickable node is accepted, so this clicks the first one in the tree.
        click { true }
        // A single tap fires only the tap callback, not the long-press one.
        assertEquals(listOf("tap"), taps)
    }

    @Test
    fun aSwitchRowShowsItsLabelAndAToggleChangesItsSetting() {
        val looping = mutableStateOf(false)
        val text: @Composable () -> Unit = { Text("Loop") }
        @Suppress("UNCHECKED_CAST")
        val label = (text as Any) as (Composer, Int) -> Unit
        activity.setContent {
            // The change callback flips looping, which recomposes the row with the new checked
            // value.
            SwitchRows.switchRow(looping.value, { looping.value = !looping.value }, null, null, true, label, false, null, currentComposer, 0, 0x88)
        }
        idle()
        assertEquals(listOf("Loop"), texts())
        // Targets the node whose toggle state is Off, which is the switch while looping is false.
        click { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.Off }
        assertEquals(true, looping.value)
        // Exactly one node now reports On, so the switch's toggle state follows the setting.
        assertEquals(1, nodes(root()).count { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On })
    }
}
