/*
 * Turns a numeric kind into one action on the editor view model: kinds 0 to 14 dispatch an event
 * and return Unit, kind 15 returns the model's config, and any other kind returns its arguments.
 */
package app.editor

import events.ConfirmEvent
import events.RetryEvent

/** Sends the event selected by [kind] to [viewModel], or returns one of its required values. */
class EventSender(val viewModel: EditorViewModel, val kind: Int) : () -> Any {

    fun sendEvent() {
        val dismiss = DismissEvent
        val model = viewModel
        // Kinds repeat in threes: 0, 3 and 6 confirm, 1, 4 and 7 dismiss, 2, 5 and 8 retry; kind
        // 14 from invoke reaches else and sends DoneEvent.
        when (kind) {
            0 -> model.dispatch(ConfirmEvent(true))
            1 -> model.dispatch(dismiss)
            2 -> model.dispatch(RetryEvent())
            3 -> model.dispatch(ConfirmEvent(true))
            4 -> model.dispatch(dismiss)
            5 -> model.dispatch(RetryEvent())
            6 -> model.dispatch(ConfirmEvent(true))
            7 -> model.dispatch(dismiss)
            8 -> model.dispatch(RetryEvent())
            9 -> model.dispatch(BackEvent)
            10 -> model.dispatch(ToggleEvent(true))
            11 -> model.dispatch(ToggleEvent(false))
            12 -> model.dispatch(ResetEvent)
            13 -> model.dispatch(NextEvent)
            else -> model.dispatch(DoneEvent)
        }
    }

    override fun invoke(): Any {
        val model = viewModel
        return when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                sendEvent()
                Unit
            }
            // requireNotNull throws IllegalArgumentException when the value is null, so kinds 15
            // and up never return null.
            15 -> requireNotNull(model.config)
            else -> requireNotNull(model.arguments())
        }
    }
}
