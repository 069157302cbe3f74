/*
 * A zero-argument callback that passes its PickerItem to the ActionHandler and returns Unit.
 */
package app.picker.ui

import app.activity.ActionHandler
import model.PickerItem

class ItemActionCallback(
    val onAction: ActionHandler,
    val item: PickerItem,
    val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val handler = onAction
        val target = item
        val mode = this.mode
        // Every mode, 0 or otherwise, ends in the same handler.invoke(target) call, so mode does
        // not change the result.
        when (mode) {
            0 -> {
                when (mode) {
                    0 -> handler.invoke(target)
                    else -> handler.invoke(target)
                }
                return Unit
            }
            else -> {
                when (mode) {
                    0 -> handler.invoke(target)
                    else -> handler.invoke(target)
                }
                return Unit
            }
        }
    }
}
