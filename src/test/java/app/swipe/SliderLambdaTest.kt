/*
 * Composes a SliderLambda directly inside a Robolectric ComponentActivity and checks it through
 * the window's semantics tree. Its range info should carry the captured value and range, and a
 * SetProgress action should reach the captured change callback snapped to a step. The main looper
 * is idled after composing and after the action, so work they post has run before each check.
 */
package app.swipe

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.camera.CameraScreenReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older slider form's restart: material3's slider with the captured value, range and steps. */
@RunWith(RobolectricTestRunner::class)
class SliderLambdaTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRestartShowsTheValueInItsRangeAndASetValueSnapsToAStep() {
        val values = mutableListOf<Float>()
        val restart = SliderLambda(
            Modifier, true, null, { v: Float -> values += v }, null, 3, 4f, 0f..8f, null, null, 0, 0
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { restart(currentComposer, 0) }
        // Lets the main-looper work queued by setContent run before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as ViewRootForTest
        // The slider is the one node offering SetProgress.
        val slider = root.semanticsOwner.getAllSemanticsNodes(false)
            .single { it.config.contains(SemanticsActions.SetProgress) }
        val info = slider.config[SemanticsProperties.ProgressBarRangeInfo]
        assertEquals(4f, info.current)
        assertEquals(0f..8f, info.range)
        // With 3 steps over 0..8 the slider has ticks at 0, 2, 4, 6 and 8, so 5.1 snaps to 6; the
        // action returns true when it is handled.
        assertTrue(slider.config[SemanticsActions.SetProgress].action!!(5.1f))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(6f), values)
    }
}
