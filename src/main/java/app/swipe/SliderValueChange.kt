/*
 * Turns a drag delta into a slider value. It folds the delta and any pending delta into rawOffset,
 * snaps to the nearest tick when tickFractions is non-empty, then maps that position's share of
 * the usable track onto valueRange for the current onValueChange. Offsets persist in the
 * MutableState fields between calls.
 */
package app.swipe

import app.compose.indicator.IndicatorSlider
import app.coroutine2.Interpolation
import app.ui.compose.MutableState
import app.ui.compose.State
import app.util.Ranges

class SliderValueChange(
    val totalSize: MutableState<Float>,
    val thumbSize: MutableState<Float>,
    val rawOffset: MutableState<Float>,
    val pendingDelta: MutableState<Float>,
    val tickFractions: FloatArray,
    onValueChange: MutableState<(Float) -> Unit>,
    val valueRange: ClosedFloatingPointRange<Float>,
    val kind: Int
) : Function1<Float, Unit> {
    val onValueChange: State<(Float) -> Unit> = onValueChange

    fun onDelta(delta: Float) {
        val total = totalSize.value
        val thumb = thumbSize.value
        // Travel stops half a thumb from each end. Total 100 and thumb 20 give max 90, min 10 and
        // span 80; a thumb wider than the track collapses min onto max.
        val max = Math.max(total - thumb / 2f, 0f)
        val min = Math.min(thumbSize.value / 2f, max)
        val selectedOffset = rawOffset.value + delta

        // pendingDelta is added once and then zeroed, so it never applies twice.
        rawOffset.value = pendingDelta.value + selectedOffset
        pendingDelta.value = 0f

        val offset: Float = rawOffset.value
        if (kind != 0) {
            // read for its side effect of initializing IndicatorSlider
            IndicatorSlider.indicatorSize
        }

        // the tick closest to the current offset, if there are any ticks
        var nearest: Float? = null
        if (tickFractions.isNotEmpty()) {
            var best = tickFractions[0]
            val last = tickFractions.size - 1
            if (last == 0) {
                nearest = best
            } else {
                var bestDistance = Math.abs(Interpolation.lerp(min, max, best) - offset)
                val iterator = IntRange(1, last).iterator()
                while (iterator.hasNext()) {
                    val candidate = tickFractions[iterator.nextInt()]
                    val distance = Math.abs(Interpolation.lerp(min, max, candidate) - offset)
                    // The strict comparison keeps the earlier tick on a tie; a single tick is
                    // taken without measuring any distance.
                    if (bestDistance.compareTo(distance) > 0) {
                        best = candidate
                        bestDistance = distance
                    }
                }
                nearest = best
            }
        }

        val snapped = if (nearest != null) Interpolation.lerp(min, max, nearest) else offset
        val callback = onValueChange.value
        // A zero span maps to fraction 0, the start of valueRange, instead of dividing by zero;
        // any other fraction is clamped to 0..1.
        val span = max - min
        callback(
            Interpolation.lerp(
                valueRange.start,
                valueRange.endInclusive,
                Ranges.clamp(if (span == 0f) 0f else (snapped - min) / span, 0f, 1f)
            )
        )
    }

    override fun invoke(p1: Float) {
        onDelta(p1)
    }
}
