/*
 * Unless the watched flag is already true at the start, waits two seconds and then clears the
 * target flag.
 */
package menu

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedResetJob(
  private val watchedState: MutableState<Boolean>,
  private val targetState: MutableState<Boolean>,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // Checked only once, so the flag turning true during the delay does not stop the reset.
    if (watchedState.value) return
    delay(2000L)
    targetState.value = false
  }
}
