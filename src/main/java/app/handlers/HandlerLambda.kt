package app.handlers

import app.fill.SolidFill

/**
 * A fill card's change handed on to onFillChange: kind 24 a colour picked in the no-fill row (a solid
 * fill of that colour); kind 23 the gradient's angle while the slider moves (the angle itself).
 */
class HandlerLambda(private val kind: Int, private val onFillChange: ActionHandler) : ActionHandler {
    override fun invoke(value: Any?): Any? = when (kind) {
        24 -> onFillChange.invoke(SolidFill(value as Long))
        else -> onFillChange.invoke(value)
    }
}
