/*
 * Coroutine that reads the clock, turns that time into a scaled pixel offset and hands
 * SurfaceHelper.delay the gap from the current scroll value.
 */
package ui.timeline

import app.coroutine2.CoroutineScope
import app.lambda.ScrollState
import app.scroll.SurfaceHelper
import app.util3.AnimationClock
import app.timeline.PixelTimeConverter

class DelayedAnimationCoroutine(
    val scrollState: ScrollState,
    val converter: PixelTimeConverter,
    val clock: AnimationClock,
    val scale: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val time = clock.currentTime()
        // toInt truncates: pixels 100 at scale 1.5 give 150, and with a scroll value of 40 the
        // passed delta is 110.
        val target = (converter.timeToPixels(time) * scale).toInt()
        // Moves by the distance between the current offset and the target offset.
        SurfaceHelper.delay(scrollState, target - scrollState.value)
    }
}
