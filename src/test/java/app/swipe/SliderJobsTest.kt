/*
 * Drives the slider's gesture and semantics jobs without a UI where possible. Drags run on a
 * LoadingFlag that wraps a SliderValueChange. A tap and a press update offset states. The
 * semantics set-progress action snaps the value to steps and reports only changes. The switch
 * thumb animation runs under a fake frame clock. Most tests call the jobs directly inside
 * runBlocking; the track tap test is the exception, composing a pointerInput box and dispatching
 * real MotionEvents. Each test then checks values gathered from callbacks, the dragging flags seen
 * during and after a job, and the offset states.
 */
package app.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.indicator.ElevationSpec
import app.compose.indicator.LoadingStateCoroutine
import app.compose.indicator.SwitchThumbAnimationLambda
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ViewRootForTest
import app.camera.CameraScreenReader
import app.compose.indicator.ProgressCoroutine
import org.robolectric.Robolectric
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The slider's drag, tap, press and semantics set-value, its drag flag and the switch thumb's elevation. */
@RunWith(RobolectricTestRunner::class)
class SliderJobsTest {
    /** A frame clock that moves 16 ms a frame, so animations run to their end at once. */
    private object Frames : MonotonicFrameClock {
        /**
         * Shared by every use of the object; the pre-increment makes frame n report n × 16 ms, so
         * the first frame is at 16 ms rather than 0.
         */
        private var time = 0L
        /**
         * Returns at once with a later time, so an animation steps frame by frame without real
         * waiting.
         */
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L * ++time)
    }

    /** State writes post Compose's apply notifications to the main looper: run them before the next test. */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every argument is its own fresh state, so a drag in one test cannot leak into another. Drag
     * results are recorded in the given list through the callback held in a state.
     */
    private fun slider(values: MutableList<Float>) = LoadingFlag(
        SliderValueChange(
            mutableStateOf(100f), mutableStateOf(20f), mutableStateOf(10f), mutableStateOf(0f),
            floatArrayOf(0f, 0.5f, 1f), mutableStateOf({ v: Float -> values += v }), 0f..10f, 0
        )
    )

    @Test
    fun aDragSnapsToTheNearestStepWithinTheRangeAndReachesTheCaller() = runBlocking {
        val values = mutableListOf<Float>()
        val slider = slider(values)
        // The first drag moves by 38 and the second by 1000, well past the end of the range.
        slider.drag { dragBy(38f) }
        slider.drag { dragBy(1000f) }
        // Each drag reports one snapped value. 5 and 10 are the range 0..10 at the fractions 0.5
        // and 1 of the array, and the 1000 drag is held at the top of the range.
        assertEquals(listOf(5f, 10f), values)
    }

    @Test
    fun theDragFlagIsUpWhileTheDragRunsAndDownAfter() = runBlocking {
        val slider = slider(mutableListOf())
        var during = false
        // Reads the flag from inside the drag block, while the drag is still running.
        slider.drag { during = slider.state.value }
        assertTrue(during)
        assertFalse(slider.state.value)
        during = false
        val block: suspend DragScope.() -> Unit = { during = slider.isDragging.value }
        // The suspend block is passed through an erased Function2 cast and run in this coroutine's
        // scope at user-input priority.
        LoadingStateCoroutine(slider, MutatePriority.UserInput, block as Function2<*, *, *>).invoke(this)
        assertTrue(during)
        // isDragging must be true while the block runs and back to false once it returns.
        assertFalse(slider.isDragging.value)
    }

    @Test
    fun aTapOnTheTrackSetsThePressOffsetFromTheEndThenDragsByNothingAndEndsTheChange() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val deltas = mutableListOf<Float>()
        val draggingAtEnd = mutableListOf<Boolean>()
        // The slider only records each delta it is dragged by.
        val slider = LoadingFlag { deltas += it }
        val pressOffset = mutableStateOf(-1f)
        val thumbOffset = mutableStateOf(4f)
        // Records the drag flag at the moment the change ends.
        val finished = mutableStateOf({ draggingAtEnd += slider.state.value })
        activity.setContent {
            val scope = rememberCoroutineScope()
            Box(Modifier.size(100.dp).pointerInput(Unit) {
                // The job runs inside pointerInput, so it receives this box's real pointer events.
                ProgressCoroutine(true, 100, pressOffset, thumbOffset, scope, slider, finished)(this)
            })
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The compose root view is what receives dispatched touch events.
        val view = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java) as View
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 20f, 0))
        // Drains the looper so that the pointer coroutine can handle the down before the offset is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // 86 equals 100 − 10 − 4 (the int argument, the touch x, the thumb offset state), just as
        // 50 below equals 100 − 30 − 20.
        assertEquals(86f, pressOffset.value)
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 20f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The tap drags by exactly 0 once, and when finished runs the drag flag has already been
        // lowered.
        assertEquals(listOf(0f), deltas)
        assertEquals(listOf(false), draggingAtEnd)
    }

    @Test
    fun aTapOfKindZeroDragsByNothingUnderTheDragStateAndThenEndsTheChange() = runBlocking {
        val deltas = mutableListOf<Float>()
        val draggingAtEnd = mutableListOf<Boolean>()
        val slider = LoadingFlag { deltas += it }
        // coroutineScope waits for any jobs the lambda launches on this scope, so the asserts run
        // after they finish.
        coroutineScope { DragLambda(this, slider, mutableStateOf({ draggingAtEnd += slider.state.value }), 0).invoke(Offset.Zero) }
        assertEquals(listOf(0f), deltas)
        assertEquals(listOf(false), draggingAtEnd)
    }

    /** A press that is released, or cancelled. */
    private class Press(private val cancelled: Boolean) : PressGestureScope, Density by Density(1f) {
        override suspend fun awaitRelease() {
            if (cancelled) throw GestureCancellationException()
        }

        override suspend fun tryAwaitRelease() = !cancelled
    }

    @Test
    fun aPressSetsTheOffsetAlongTheTrackAndACancelledPressResetsIt() = runBlocking {
        val offset = mutableStateOf(-1f)
        @Suppress("UNCHECKED_CAST")
        val onPress = A1_2(true, 100, offset, mutableStateOf(20f), null, 1) as Any as suspend PressGestureScope.(Offset) -> Unit
        Press(false).onPress(Offset(30f, 5f))
        // A press at x 30 must set the offset state to 50.
        assertEquals(50f, offset.value)
        Press(true).onPress(Offset(30f, 5f))
        // The same press, cancelled, must reset the offset to 0.
        assertEquals(0f, offset.value)
    }

    @Test
    fun aSemanticsSetValueSnapsToTheStepsAndReportsOnlyAChange() {
        val values = mutableListOf<Float>()
        var finished = 0
        val config = SemanticsConfiguration()
        // Installs the set-progress action into a bare configuration: enabled, range 0..10, 4
        // steps, current value 2.
        SliderSemanticsApplier(true, 0f..10f, 4, 2f, { v: Float -> values += v }, { finished++ }, 0).invoke(config)
        val setProgress = config[SemanticsActions.SetProgress].action!!
        // The asserted values fit 4 steps splitting 0..10 into 0, 2, 4, 6, 8, 10: 4.9 snaps to 4
        // and 42 is held at 10.
        assertTrue(setProgress(4.9f))
        assertTrue(setProgress(42f))
        // 2 equals the current value, so the action returns false and reports nothing.
        assertFalse(setProgress(2f))
        assertEquals(listOf(4f, 10f), values)
        // finished runs once for each accepted change, which makes two.
        assertEquals(2, finished)
    }

    @Test
    fun theSwitchThumbAnimatesToItsTargetWhenCheckedAndSnapsWhenNot() = runBlocking(Frames) {
        val spec = ElevationSpec(1.dp, 2.dp, 3.dp, 4.dp, 5.dp)
        val thumb = Animatable(1.dp, Dp.VectorConverter)
        SwitchThumbAnimationLambda(true, thumb, spec, 8.dp, null).invoke(this)
        // When checked, the thumb animates to the target and ends at exactly 8 dp.
        assertEquals(8.dp, thumb.value)
        SwitchThumbAnimationLambda(false, thumb, spec, 0.dp, null).invoke(this)
        // When not checked, the thumb goes straight to the target, 0 dp.
        assertEquals(0.dp, thumb.value)
    }
}
