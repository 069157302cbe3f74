/*
 * Forms a disposable-effect body that, when the enabled flag is true at call time, creates a
 * resource handle from the holder into the result state, then returns a ResultReleaser over that
 * state.
 */
package app.lambda

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.resource.ResourceHandle
import app.resource.ResourceHolder
import app.resource.create

// Both modes store a new handle while enabled; they differ only in the mode given to ResultReleaser.
internal class DisposableEffectListener(
    private val holder: ResourceHolder?,
    private val enabledState: MutableState<Boolean>,
    private val resultState: MutableState<ResourceHandle?>,
    private val mode: Int
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (mode) {
        0 -> {
            if (enabledState.value) {
                // With a null holder, create is not reached and null is stored.
                resultState.value = holder?.create()
            }
            // ResultReleaser receives the state rather than the handle, so it can read whichever
            // handle the state holds when it later runs.
            ResultReleaser(resultState, 0)
        }
        else -> {
            if (enabledState.value) {
                resultState.value = holder?.create()
            }
            ResultReleaser(resultState, 1)
        }
    }
}
