package app.effects

import Mf.f_2
import Mf.a
import Mf.h_2
import androidx.compose.runtime.MutableState
import n0.d_2
import n0.e_2
import n0.b
import n0.m_2

// Ends the held value, if any, then holds and emits a fresh one before signalling the emitter.
suspend fun stateSwapCoroutine(
    stateHolder: MutableState<d_2?>,
    callback: m_2?,
    emitter: f_2
) {
    // The old value is ended and the holder cleared before a new one is made, so two are never
    // held at once.
    val prev = stateHolder.value
    if (prev != null) {
        callback?.b(e_2(prev))
        stateHolder.value = null
    }
    val newPage = d_2()
    callback?.b(newPage)
    stateHolder.value = newPage
    (emitter as h_2).a(null)
}
