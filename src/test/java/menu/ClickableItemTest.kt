/*
 * Renders ClickableItem rows in a Robolectric activity, finds the semantics nodes that carry a
 * click action and fires that action directly to see what reaches the item's callback. Each test
 * sets content first and only then calls clickables, which runs queued main-looper work before
 * walking the tree. One test uses a text row whose callback takes a Boolean, the other an icon
 * button whose callback takes none.
 */
package menu

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ClickableItemTest {
    private fun clickables(activity: ComponentActivity): List<SemanticsNode> {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // setContent puts a ComposeView in the content frame, and its first child is the Compose
        // host view, which implements ViewRootForTest and so exposes the semantics owner.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = content.getChildAt(0) as ViewRootForTest
        // Passing true asks for merged nodes, which fold a clickable row's child text into the
        // row's own config; that is what lets the first test read the label straight from the row
        // node.
        return root.semanticsOwner.getAllSemanticsNodes(true).filter { SemanticsActions.OnClick in it.config }
    }

    @Test
    fun aClickableTextItemHandsTheSwitchsNewValueToItsAction() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val toggled = mutableListOf<Boolean>()
        activity.setContent {
            ClickableItem(1, "Keep ratio", { value: Boolean -> toggled += value }, 0, false, true, 0).renderAction()
        }
        // single() fails the test unless exactly one node takes clicks, so a separately clickable
        // switch inside the row would fail here.
        val row = clickables(activity).single()
        assertEquals(listOf("Keep ratio"), row.config[SemanticsProperties.Text].map { it.text })
        // The action is invoked without any touch event, and the looper is idled afterwards so any
        // state change or posted work has reached the callback before it is checked.
        row.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // One click delivers exactly one value, and that value is true.
        assertEquals(listOf(true), toggled)
    }

    @Test
    fun anIconItemRunsItsAction() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var clicks = 0
        // An empty 24 dp vector with no paths is enough, since only the click semantics are read.
        val icon = ImageVector.Builder("Dot", 24.dp, 24.dp, 24f, 24f).build()
        activity.setContent {
            ClickableItem(0, icon, { clicks++ }, android.R.string.ok, true, false, 0).renderAction()
        }
        val button = clickables(activity).single()
        button.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(1, clicks)
    }
}
