/*
 * Acts as a no-argument callback. On each call it reads the current state.value and sends onEvent
 * one event built from it, chosen by mode.
 */
package app.ui3

import action.EnterSearchModeEvent
import action.PopStackEvent
import action.SearchTextChangeEvent
import loader.LoaderState

class EventDispatcher(private val mode: Int, private val onEvent: (Any) -> Any?, private val state: LoaderState) : () -> Unit {

    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        // Modes 0 and 2 send the same event and mode 3 sends it with false. Any mode outside 0 to
        // 3 sends PopStackEvent.
        when (mode) {
            0 -> onEvent.invoke(EnterSearchModeEvent(true, state.value))
            1 -> onEvent.invoke(SearchTextChangeEvent(state.value))
            2 -> onEvent.invoke(EnterSearchModeEvent(true, state.value))
            3 -> onEvent.invoke(EnterSearchModeEvent(false, state.value))
            else -> onEvent.invoke(PopStackEvent(state.value))
        }
    }
}
