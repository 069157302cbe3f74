package timeline

import androidx.compose.runtime.mutableFloatStateOf
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The timeline's zoom: how many dp one second of the timeline takes ([zoom] times
 * [DP_PER_SECOND]). TimelineRuler places its labels and ticks by [offsetFor] and turns its end
 * padding into time by [durationFor]; the zoom is state, so the ruler's derived interval follows it.
 */
class ZoomState(initialZoom: Float = 1f) {
    private val zoomState = mutableFloatStateOf(initialZoom)

    var zoom: Float
        get() = zoomState.floatValue
        set(value) {
            zoomState.floatValue = value
        }

    /** The x offset (dp) of a time on the timeline. */
    fun offsetFor(time: Duration): Float = (time.inWholeMilliseconds / 1000.0 * zoom * DP_PER_SECOND).toFloat()

    /** The time that a width of [dp] spans on the timeline. */
    fun durationFor(dp: Float): Duration = (dp / (zoom * DP_PER_SECOND)).toDouble().seconds

    companion object {
        /** dp per second at zoom 1 (given by no caller: the plainest scale). */
        const val DP_PER_SECOND = 10f
    }
}
