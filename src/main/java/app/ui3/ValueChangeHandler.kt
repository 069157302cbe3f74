/*
 * Turns a value from the UI into an event for the callback, reading screenData from the shared
 * state at call time. Variant 0 takes String input and sends an EnterSearchModeEvent. Any other
 * variant expects a LibraryItem and routes it through emit.
 */
package app.ui3

import action.DrillDownEvent
import action.EnterSearchModeEvent
import app.handlers.ActionHandler
import app.state.LoaderState
import app.state.screenData
import app.assets.model.LibraryItem

class ValueChangeHandler(
    val variant: Int,
    val callback: ActionHandler,
    val state: LoaderState,
) : ActionHandler {
    constructor(callback: ActionHandler, state: LoaderState) : this(
        variant = 0,
        callback = callback,
        state = state
    )

    override operator fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // Only a String value is accepted here; its content is not used.
                p1 as String
                val data = state.screenData
                val event = EnterSearchModeEvent(false, data)
                callback.invoke(event)
            }

            else -> emit(p1 as LibraryItem)
        }
        // The callback's result is discarded; the handler always returns Unit.
        return Unit
    }

    fun emit(content: LibraryItem) {
        // Both branches build the same DrillDownEvent from the current screen data and the item,
        // so every variant that reaches emit behaves alike.
        when (variant) {
            1 -> {
                state.screenData.let { data ->
                    val event = DrillDownEvent(data, content)
                    callback.invoke(event)
                }
            }

            else -> {
                state.screenData.let { data ->
                    val event = DrillDownEvent(data, content)
                    callback.invoke(event)
                }
            }
        }
    }
}
