/*
 * Stores a value chosen by index into a shared state when invoked, so one class can stand in for
 * many no-argument callbacks over that state.
 */
package app.camera

import B0.k0_2
import lf.g_2
import app.font.panel.r_2

// Each index assigns its own fixed value to the shared state.
class FlagSetter(val state: k0_2<Any?>, val index: Int) : () -> Unit {
    override fun invoke() {
        // Indices 0 to 25 each have a case; any other index, including a negative one, stores
        // Eg.a_2.a.
        when (index) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = true
            3 -> state.value = false
            4 -> state.value = true
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = true
            8 -> state.value = false
            9 -> state.value = true
            10 -> state.value = g_2.a
            11 -> state.value = mf.g_2.Main
            12 -> state.value = r_2.Main
            13 -> state.value = r_2.SelectFont
            14 -> state.value = r_2.SelectFontWeight
            15 -> state.value = r_2.Main
            16 -> state.value = r_2.Main
            17 -> state.value = false
            18 -> state.value = false
            19 -> state.value = true
            20 -> state.value = true
            21 -> state.value = false
            // The only case that reads the state first: it flips the stored Boolean, and a
            // non-Boolean value makes the cast throw ClassCastException.
            22 -> state.value = !(state.value as Boolean)
            23 -> state.value = false
            24 -> state.value = false
            25 -> state.value = Bg.d_2.Main
            else -> state.value = Eg.a_2.a
        }
    }
}
