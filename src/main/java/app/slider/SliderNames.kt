package app.slider

import app.functions.ActionHandler
import app.runtime.ValueHolder

/** How a slider treats its range's end: RangeInclusiveExclusive wraps the end to the start (360 degrees is 0). */
enum class RangeMode {
    RangeInclusiveExclusive,
}

/**
 * A colour row's picker button (kind names the row: 2 a gradient's start, 3 its end, 4 the no-fill
 * row, 5 a solid fill): opens the picker (its state set) and hands onPick the row.
 */
class StateActionLambda(private val onPick: ActionHandler, private val pickerState: ValueHolder, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        pickerState.value = true
        return onPick.invoke(kind)
    }
}
