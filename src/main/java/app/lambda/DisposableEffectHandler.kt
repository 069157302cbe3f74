/*
 * Builds a disposable-effect body that may start a page-state coroutine in the stored scope and
 * always hands back a GlJob.
 */
package app.lambda

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.effects.StateSaveCoroutine
import app.page.ParamEntry
import app.page.PageHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Unless the effect is skipped, a job that releases the page state is launched;
// the mode selects which job.
internal class DisposableEffectHandler(
    private val skipEffect: Boolean,
    private val scope: CoroutineScope,
    private val state: MutableState<PageHolder?>,
    private val callback: ParamEntry?,
    private val mode: Int
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Mode 0 runs ReleaseStateJob, which nulls the page state after the callback sees it; any
     * other mode runs StateSaveCoroutine on the same callback and state.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (mode) {
        0 -> {
            if (!skipEffect) {
                // this.scope is the stored CoroutineScope; the parameter named scope shadows it
                // and is not used.
                this.scope.launch {
                    ReleaseStateJob(callback, state).release()
                }
            }
            // The GlJob is returned whether or not a job was launched, so skipping only suppresses
            // the launch.
            GlJob()
        }
        else -> {
            if (!skipEffect) {
                this.scope.launch {
                    StateSaveCoroutine(callback, state).run()
                }
            }
            GlJob()
        }
    }
}
