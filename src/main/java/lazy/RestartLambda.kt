/*
 * Re-runs one of two composables when its composition group restarts. The kind picks the
 * composable, and the three stored arguments are cast to that composable's parameter types. The
 * stored defaults are passed through unchanged. Any kind other than 5 or 14 throws.
 */
package lazy

import androidx.compose.runtime.Composer
import app.compose.util.AppHelpers
import app.ui.compose.ComposeRuntime.updateChangedFlags

/** The restart block of ShowDialog (kind 5) and LifecycleEventEffect (kind 14). */
class RestartLambda(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The incoming int is ignored: the flags come from the changed value captured when this
        // block was made, with bit 0 set, run through updateChangedFlags.
        val flags = updateChangedFlags(changed or 1)
        when (kind) {
            5 -> AppHelpers.ShowDialog(a as Function0<*>, b as dialog.DialogProperties?, c as Function2<*, *, *>, composer, flags, defaults)
            14 -> AppHelpers.LifecycleEventEffect(
                a as androidx.lifecycle.Lifecycle.Event, b as androidx.lifecycle.LifecycleOwner?, c as Function0<*>, composer, flags, defaults
            )
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
