/*
 * Builds a ContentLambda with three colours and a pick callback, then composes it directly by
 * calling it with the current composer and a changed value of 0. The test finds one clickable
 * semantics node per colour, clicks the third, and checks that the callback received Blue's packed
 * value as a Long.
 */
package app.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.camera.CameraScreenReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The colour options' restart lambda: it composes the row again with its captured arguments. */
@RunWith(RobolectricTestRunner::class)
class ColorOptionsRestartTest {
    /**
     * Drains the main looper's pending work after each test.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRestartShowsEachColourAndATapHandsItOnPacked() {
        val colors = listOf(Color.Red, Color.Green, Color.Blue)
        val picked = mutableListOf<Any?>()
        // The fourth argument is the pick callback that records what it receives, and colors is
        // the list shown.
        val restart = ContentLambda(
            true, Color.Red.value.toLong(), {}, { c: Any? -> picked += c }, {}, false, false, colors, 0, 0
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Called as a restart lambda would be: with the composer and a changed value of 0, so
        // nothing is skipped.
        activity.setContent { restart(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as ViewRootForTest
        // The unmerged tree keeps each clickable item as its own node.
        val items = root.semanticsOwner.getAllSemanticsNodes(false)
            .filter { it.config.contains(SemanticsActions.OnClick) }
        assertEquals(3, items.size)
        // The third clickable node is taken to be Blue, following the list order.
        items[2].config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // Color.value is a ULong, and toLong keeps its packed bits unchanged.
        assertEquals(listOf<Any?>(Color.Blue.value.toLong()), picked)
    }
}
