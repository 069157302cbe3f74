package app.effects

import androidx.compose.runtime.MutableState
import n0.d_2
import n0.m_2

/** Ends a held focus, telling its source, and clears it (DisposableEffectHandler's mode 1, when a focusable is disabled). */
class StateSaveCoroutine(private val source: m_2?, private val state: MutableState<d_2?>) {
    suspend fun run() = stateClearCoroutine(state, source)
}
