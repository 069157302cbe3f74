package app.ui.callback

import androidx.compose.runtime.MutableState

/**
 * A callback made with a one-argument callback, a state and its kind (8: a dismiss): invoked, it
 * hands the state's value to the callback.
 */
class StateCallback(
    @JvmField val callback: Function1<*, *>,
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (callback as (Any?) -> Any?)(state.value)
}
