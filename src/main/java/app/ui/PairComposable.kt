/*
 * Passes two callbacks and a flags value to a composable chosen by mode: m0_2.g for mode 0 and
 * CoreUtils.confirmDialog otherwise. The lowest flag bit is always set before the value goes
 * through B0.E_2.O.
 */
package app.ui

import app.util2.CoreUtils
import v0.m0_2

class PairComposable(val first: () -> Unit, val second: () -> Unit, val flags: Int, val mode: Int) : (B0.m_2, Int) -> Unit {
    override operator fun invoke(p1: B0.m_2, p2: Int) {
        when (mode) {
            0 -> m0_2.g(first, second, p1, B0.E_2.O(flags or 1))
            else -> CoreUtils.confirmDialog(first, second, p1, B0.E_2.O(flags or 1))
        }
    }
}
