/*
 * Covers a lazy list's composition restart, its derived values and its item placement animation on
 * Robolectric. The first test composes the list once per orientation in an activity, drives a
 * measure and layout pass on the Compose view by hand, and then reads LazyItemProvider at three
 * selectors. The other two tests run inside runBlocking with the Frames clock, so animations
 * advance one 16 ms frame per request without real time passing. item builds each update's input:
 * one 30 by 40 placeable at a packed offset, with an optional animation spec.
 */
package app.ui5

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.camera.CameraScreenReader
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The lazy list's restart (ContentRenderer), its derived values (LazyItemProvider) and its item placement animation. */
@RunWith(RobolectricTestRunner::class)
class LazyListJobsTest {
    /**
     * Answers each frame request at once with the next multiple of 16 ms, in nanoseconds (16 000
     * 000, 32 000 000, and so on). The object is a singleton, so its counter is shared across
     * tests and the times only grow.
     */
    private object Frames : MonotonicFrameClock {
        private var time = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L * ++time)
    }

    /** A placeable of the given size that places nothing. */
    private class Sized(width: Int, height: Int) : Placeable() {
        /**
         * measuredSize is what layout reads as the placeable's width and height, so it is set at
         * construction.
         */
        init {
            measuredSize = IntSize(width, height)
        }

        /**
         * No alignment lines are provided, so every query gets Unspecified.
         */
        override fun get(alignmentLine: AlignmentLine): Int = AlignmentLine.Unspecified

        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)?) = Unit
    }

    /** A fling that the list never uses: its mask bit takes the default fling. */
    private object NoFling : androidx.compose.foundation.gestures.FlingBehavior {
        override suspend fun androidx.compose.foundation.gestures.ScrollScope.performFling(initialVelocity: Float): Float = initialVelocity
    }

    /**
     * Puts x in the high 32 bits and y in the low 32 bits. Masking y keeps a negative y from
     * filling the high half with sign bits. For example, packed(0, 60) is 60 and packed(5, 7) is 5
     * × 2^32 + 7.
     */
    private fun packed(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)

    private fun item(x: Int, y: Int, spec: androidx.compose.animation.core.FiniteAnimationSpec<IntOffset>?) =
        K_2(listOf(J_2(packed(x, y), d1.Measured(Sized(30, 40)))), true, listOf(spec))

    /** State writes post Compose's apply notifications to the main looper: run them before the next test. */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theRestartComposesItsListOverItsStateAndTheProviderFindsTheFirstVisibleItem() {
        val column = listOf(Orientation.Vertical, Arrangement.Top, Alignment.Start)
        val row = listOf(Orientation.Horizontal, Arrangement.Start, Alignment.Top)
        // Each orientation runs with its own kind code, 0 for the column and 1 for the row, and
        // with the arrangement and alignment for that axis.
        for ((kind, settings) in listOf(0 to column, 1 to row)) {
            val (orientation, arrangement, alignment) = settings
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // The state starts at index 3, so after layout the first visible item is 3 rather than
            // 0.
            val state = LazyListState(firstVisibleItemIndex = 3)
            // Twenty 10 dp boxes are 200 dp, more than the 50 dp viewport, so the list has items
            // past the first visible one.
            val content = { scope: LazyListScope -> scope.items(20) { Box(Modifier.size(10.dp)) } }
            // The fling takes its default (mask bit 64).
            val restart = ContentRenderer(Modifier.size(50.dp), state, PaddingValues(0.dp), false, arrangement, alignment, NoFling, true, content, 0, 0x40, kind)
            // Before the list is laid out no visible item has the first index.
            assertNull(LazyItemProvider(state, 1)())
            activity.setContent { restart(currentComposer, 0) }
            // Finds the Compose root view under the decor view so it can be measured and laid out
            // directly.
            val view = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.view
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // forceLayout marks the view dirty, so the exact measure at its current size and the
            // layout at its current bounds make a full pass. The idle that follows lets the list
            // publish its layoutInfo before it is read.
            view.forceLayout()
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.layout(view.left, view.top, view.right, view.bottom)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The orientation in layoutInfo comes from kind, which shows that the restart passed
            // its settings to the list.
            assertEquals(orientation, state.layoutInfo.orientation)
            // Going by the asserts, selector 0 gives the first visible index, selector 1 the
            // visible item at that index, and selector 2 the viewport's end offset.
            assertEquals(3, LazyItemProvider(state, 0)())
            assertEquals(3, (LazyItemProvider(state, 1)() as p0.m_2).index)
            assertEquals(state.layoutInfo.viewportEndOffset, LazyItemProvider(state, 2)())
        }
    }

    @Test
    fun aMovedPlaceableAnimatesToItsNewOffsetAndAMoveWithoutSpecOnlyRetargets() = runBlocking(Frames) {
        // MeasureLayout gets the runBlocking scope, so the animations it launches become children
        // of this coroutine's Job.
        val layout = MeasureLayout(this, true)
        // The entry starts at main-axis offset 0, its placeable 40 high.
        val info = layout.createMeasurements(item(0, 100, null), 0)
        val placement = info.b[0] as Y_2
        assertEquals(packed(0, 0), placement.c)
        assertEquals(40, placement.a)

        // After this update with a 50 ms tween, the asserts expect c to hold the new packed offset
        // at once and d to be true. b reaches IntOffset(0, 60) only after the launched animation
        // ends.
        layout.updatePlaceables(item(0, 60, tween(50)), info)
        assertEquals(packed(0, 60), placement.c)
        assertTrue(placement.d.value)
        // Joining every child job lets the tween run to its end. At 16 ms per Frames tick, a 50 ms
        // tween needs only a few frames.
        coroutineContext[Job]!!.children.forEach { it.join() }
        assertEquals(IntOffset(0, 60), placement.b.value)
        assertFalse(placement.d.value)

        // Without a spec the entry takes its new target but nothing animates it.
        layout.updatePlaceables(item(0, 90, null), info)
        assertEquals(packed(0, 90), placement.c)
        assertFalse(placement.d.value)
        assertEquals(IntOffset(0, 60), placement.b.value)
    }

    @Test
    fun theSyncerSnapsThePlacementToItsTargetAndEndsTheMove() = runBlocking(Frames) {
        // The packed target unpacks to x 5 from the high half and y 7 from the low half, which is
        // the IntOffset(5, 7) expected after the syncer runs.
        val placement = Y_2(40, packed(5, 7))
        placement.d.value = true
        StateSyncer(placement).run(this)
        assertEquals(IntOffset(5, 7), placement.b.value)
        assertFalse(placement.d.value)
    }
}
