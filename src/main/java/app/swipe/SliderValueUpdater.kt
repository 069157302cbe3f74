package app.swipe

import d1.a
import d1.b0
import kotlin.jvm.internal.Lambda
import o0.b
import kotlin.math.abs

/**
 * In modes 0 and 1, clamps a requested slider value to the range, snaps it to the closest step and
 * reports it when it differs from the current value. In mode 2, places the measured rows of a flow layout.
 */
class SliderValueUpdater private constructor(
    @JvmField val mode: Int,
    @JvmField val rangeOrRows: Any?,
    @JvmField val stepsOrWidth: Int,
    @JvmField val valueOrSpacing: Float,
    @JvmField val callbackOrScope: Any?,
    @JvmField val finishedOrRowPositions: Any?
) : Lambda<Any?>(1), Xc.b_2<Any?, Any?> {

    constructor(
        range: dd.e_2,
        steps: Int,
        value: Float,
        onValueChange: Xc.b_2<*, *>,
        onValueChangeFinished: Function0<*>?,
        mode: Int
    ) : this(mode, range, steps, value, onValueChange, onValueChangeFinished)

    constructor(
        rows: ArrayList<*>,
        measureScope: d1.K_2,
        spacing: Float,
        width: Int,
        rowPositions: ArrayList<*>
    ) : this(2, rows, width, spacing, measureScope, rowPositions)

    /**
     * Clamps newValue to the range, then, when steps is positive, snaps it to the nearest of steps
     * + 2 evenly spaced ticks, both ends included. For range 0..10 and steps 4 the ticks are 0, 2,
     * 4, 6, 8 and 10, so 4.9 becomes 4. Returns true only when the result differs from the current
     * value.
     */
    fun snapAndSetValue(newValue: Float): Boolean {
        val range = rangeOrRows as dd.e_2
        var snapped = Y8.g_2.o(
            newValue,
            (range.start as Number).toFloat(),
            (range.endInclusive as Number).toFloat()
        )
        // With zero or negative steps the value is only clamped, never snapped.
        if (stepsOrWidth > 0) {
            val stopCount = stepsOrWidth + 1
            // For steps equal to Int.MAX_VALUE the sum overflows to a negative number, and
            // snapping is skipped.
            if (stopCount >= 0) {
                // Looks for the tick closest to the clamped value.
                var minDistance = Float.MAX_VALUE
                var closest = snapped
                var index = 0
                while (true) {
                    val tick = app.coroutine2.H_2.d0(
                        (range.start as Number).toFloat(),
                        (range.endInclusive as Number).toFloat(),
                        index.toFloat() / stopCount
                    )
                    val distance = tick - snapped
                    // Using <= means a tie goes to the later, higher tick: with ticks at 2 and 4,
                    // the value 3 becomes 4.
                    if (abs(distance) <= minDistance) {
                        minDistance = abs(distance)
                        closest = tick
                    }
                    if (index == stopCount) {
                        snapped = closest
                        break
                    }
                    index++
                }
            }
        }
        // This is an exact float comparison. An unchanged value calls neither callback; a changed
        // one calls onValueChange before onValueChangeFinished.
        if (snapped != valueOrSpacing) {
            (callbackOrScope as Xc.b_2<Any?, Any?>).invoke(snapped)
            val onValueChangeFinished = finishedOrRowPositions as Function0<*>?
            onValueChangeFinished?.invoke()
            return true
        }
        return false
    }

    /**
     * Modes 0 and 1 behave the same.
     */
    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> return snapAndSetValue((o as Number).toFloat())
            1 -> return snapAndSetValue((o as Number).toFloat())
            else -> {
                val rows = rangeOrRows as List<*>
                val measureScope = callbackOrScope as d1.K_2
                val rowPositions = finishedOrRowPositions as List<*>
                var rowIndex = 0
                for (row in rows) {
                    val placeables = row as List<*>
                    val size = placeables.size
                    val sizes = IntArray(size)
                    for (index in 0 until size) {
                        // Every placeable except the last one is followed by the spacing.
                        sizes[index] = (placeables[index] as d1.a0_2).a +
                            (if (index < app.util3.Q_2.q0(placeables)) measureScope.b0(valueOrSpacing) else 0)
                    }
                    val arrangement = o0.k_2.b
                    val positions = IntArray(size) { 0 }
                    arrangement.b(stepsOrWidth, measureScope, measureScope.layoutDirection, sizes, positions)
                    var column = 0
                    for (placeable in placeables) {
                        // Row positions are read by row index, so rowPositions needs at least as
                        // many entries as rows.
                        with(o as d1.Z_2) { (placeable as d1.a0_2).place(
                            positions[column],
                            (rowPositions[rowIndex] as Number).toInt(),
                            0.0f
                        ) }
                        column++
                    }
                    rowIndex++
                }
                return Unit
            }
        }
    }
}
