/*
 * Returns the current enabled flag, calling checker.check() first on every read; both modes run
 * the same steps and the check does not change the returned value.
 */
package app.lambda

import androidx.compose.runtime.MutableState
import app.focus.FocusChecker
import app.focus.check

internal class SemanticsValueReader(
    private val mode: Int,
    private val enabledState: MutableState<Boolean>,
    private val checker: FocusChecker
) : () -> Boolean {

    override fun invoke(): Boolean = when (mode) {
        0 -> {
            checker.check()
            enabledState.value
        }
        else -> {
            checker.check()
            enabledState.value
        }
    }
}
