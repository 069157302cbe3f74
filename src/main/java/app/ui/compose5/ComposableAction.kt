/*
 * Wraps a stateLabel call as a (Composer, Int) lambda that keeps the label's arguments so it can
 * be run again. Each call passes the stored flags, OR'd with 1, through updateChangedFlags, and
 * the incoming Int goes unused.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose5

import M0.o_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.label.stateLabel

class ComposableAction(
    private val modifier: o_2,
    private val state: TrimState,
    private val text: String?,
    private val enabled: Boolean,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        stateLabel(
            modifier,
            state,
            text,
            enabled,
            p1,
            updateChangedFlags(flags or 1)
        )
    }
}
