package v0

import android.content.Context
import androidx.compose.runtime.MutableState

/** The stroke width slider's move (kind 10): the moved value is kept in the slider's state (the event goes on at the move's end). */
@Suppress("UNCHECKED_CAST")
class p_2(@JvmField val onEvent: Any?, @JvmField val state: MutableState<*>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (state as MutableState<Any?>).value = p1
        return Unit
    }
}

/** The add menu launcher's result (kind 4): a picked uri goes to [callback]; no pick (null) does nothing. */
@Suppress("UNCHECKED_CAST")
class E0_2(@JvmField val context: Context, @JvmField val flag: Boolean, @JvmField val callback: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (p1 != null) (callback as (Any?) -> Any?).invoke(p1)
        return Unit
    }
}
