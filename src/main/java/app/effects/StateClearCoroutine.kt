package app.effects

import androidx.compose.runtime.MutableState
import n0.d_2
import n0.e_2
import n0.b
import n0.m_2

// Ends the held value, if any, and clears the holder.
suspend fun stateClearCoroutine(
    stateHolder: MutableState<d_2?>,
    callback: m_2?
) {
    val prev = stateHolder.value
    if (prev != null) {
        callback?.b(e_2(prev))
        // Cleared only after the callback has been told the value ended.
        stateHolder.value = null
    }
}
