/*
 * Wraps several composable bodies behind one three-argument function type, picking the body by the
 * mode given at construction. Modes 0 to 3 cast the arguments to a k0_2, a composer and an Int,
 * then draw one text label from a string resource. Modes 4 and above cast the first two arguments
 * to an n0_2 and a composer and return the value built by animateSpec. The companion object holds
 * one shared instance per mode, so callers reuse those objects instead of creating new ones.
 */
package app.ui

import B0.D_2
import k0.B_2
import k0.d0_2
import k0.n0_2
import app.ui.compose4.k0_2
import v0.m0_2
import app.swipe.s2_2
import app.ui.compose.P
import app.ui.compose.V
import app.ui.compose.q
import app.ui.compose.x
import ly.img.android.pesdk.ui.R

class AnimatedTextButton(val mode: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (mode) {
            // The third argument arrives boxed, so it is read through Number before
            // renderTextButton tests its bits.
            0 -> renderTextButton(p1 as k0_2, p2 as B0.m_2, (p3 as Number).toInt())
            1 -> renderTextButton(p1 as k0_2, p2 as B0.m_2, (p3 as Number).toInt())
            2 -> renderTextButton(p1 as k0_2, p2 as B0.m_2, (p3 as Number).toInt())
            3 -> renderTextButton(p1 as k0_2, p2 as B0.m_2, (p3 as Number).toInt())
            4 -> animateSpec(p1 as n0_2<*>, p2 as B0.m_2)
            5 -> animateSpec(p1 as n0_2<*>, p2 as B0.m_2)
            6 -> animateSpec(p1 as n0_2<*>, p2 as B0.m_2)
            7 -> animateSpec(p1 as n0_2<*>, p2 as B0.m_2)
            else -> animateSpec(p1 as n0_2<*>, p2 as B0.m_2)
        }
    }

    /**
     * Every mode builds the spec from the same arguments, so the modes differ only in the key
     * passed to V. V is called before the spec is built and q(false) after it, so the two calls
     * surround the spec in every mode.
     */
    fun animateSpec(p1: n0_2<*>, p2: B0.m_2): B_2<*> {
        val composerImpl = p2 as D_2
        // Each variant opens its own replaceable group.
        when (mode) {
            4 -> composerImpl.V(-1449157689)
            5 -> composerImpl.V(1017001807)
            6 -> composerImpl.V(1426845967)
            7 -> composerImpl.V(-1404375510)
            else -> composerImpl.V(-1947276031)
        }
        val spec: d0_2<*> = M5.h_2.C(0.0f, 200.0f, null, 5)
        composerImpl.q(false)
        return spec
    }

    fun renderTextButton(p1: k0_2, p2: B0.m_2, p3: Int) {
        // Only when the flag bits kept by the 0x51 mask equal exactly 16 and x() returns true is
        // P() called and no label drawn; any other flag value goes on to draw.
        if ((p3 and 0x51) == 16) {
            val composerImpl = p2 as D_2
            if (composerImpl.x()) {
                composerImpl.P()
                return
            }
        }
        // Mode 3 falls to the else branch and draws the same cancel label as mode 1.
        when (mode) {
            0 -> {
                s2_2.b(m0_2.x0(R.string.common_ui_delete, p2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            }
            1 -> {
                s2_2.b(m0_2.x0(R.string.menu_label_cancel, p2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            }
            2 -> {
                s2_2.b(m0_2.x0(R.string.menu_label_about, p2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            }
            else -> {
                s2_2.b(m0_2.x0(R.string.menu_label_cancel, p2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
            }
        }
    }

    companion object {
        @JvmField
        val TEXT_BUTTON_A: AnimatedTextButton = AnimatedTextButton(0)
        @JvmField
        val TEXT_BUTTON_B: AnimatedTextButton = AnimatedTextButton(1)
        val TEXT_BUTTON_C: AnimatedTextButton = AnimatedTextButton(2)
        val TEXT_BUTTON_D: AnimatedTextButton = AnimatedTextButton(3)
        /**
         * TEXT_BUTTON_E and TEXT_BUTTON_F hold modes 4 and 5, so invoke sends them to animateSpec
         * and they return a spec instead of drawing text.
         */
        val TEXT_BUTTON_E: AnimatedTextButton = AnimatedTextButton(4)
        val TEXT_BUTTON_F: AnimatedTextButton = AnimatedTextButton(5)
        val ANIMATE_SPEC_A: AnimatedTextButton = AnimatedTextButton(6)
        val ANIMATE_SPEC_B: AnimatedTextButton = AnimatedTextButton(7)
        val ANIMATE_SPEC_C: AnimatedTextButton = AnimatedTextButton(8)
    }
}
