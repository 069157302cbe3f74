/*
 * Reads focus twice from interactionSource, picks a color and a thickness from it, and joins both
 * into the border that shapes the result. When enabled, both values go through calls with
 * M5.h_2.F(150, 0, null, 6); when disabled, B0.E_2.I wraps the raw value. The incoming modifier is
 * unused, and the result starts from M0.l_2.a.
 */
package app.compose.indicator

import B0.Z0_2

// Builds a modifier that draws the indicator line with an animated color and thickness.
class IndicatorModifierFactory(
    val enabled: Boolean,
    val isError: Boolean,
    val interactionSource: n0.l_2,
    val colors: FieldColors,
    val focusedThickness: Float,
    val unfocusedThickness: Float,
) : Xc.d_2<M0.o_2, B0.m_2, Int, M0.o_2> {

    override fun u(modifier: M0.o_2, composer: B0.m_2, changed: Int): M0.o_2 {
        val composerImpl = composer as B0.D_2
        // Every path makes five V calls and five q(false) calls, each q closing the latest open V;
        // keep them paired when adding a branch.
        composerImpl.V(-14575856)
        composerImpl.V(-1401047357)
        val focused = app.coroutine2.H_2.B(interactionSource, composerImpl, 0)
        composerImpl.V(670236069)
        val focusedForColor = app.coroutine2.H_2.B(interactionSource, composerImpl, 0)
        // Disabled outranks error, and error outranks focus: enabled with isError true gives
        // errorIndicatorColor whatever the focus.
        val color: Long =
            if (!enabled) {
                colors.disabledIndicatorColor
            } else if (isError) {
                colors.errorIndicatorColor
            } else if (focusedForColor.value as Boolean) {
                colors.focusedIndicatorColor
            } else {
                colors.unfocusedIndicatorColor
            }
        val colorState: Z0_2
        if (enabled) {
            composerImpl.V(-1847285651)
            colorState = app.channel.io.M_2.a(color, M5.h_2.F(150, 0, null, 6), null, composerImpl, 48, 12)
            composerImpl.q(false)
        } else {
            composerImpl.V(-1847285546)
            colorState = B0.E_2.I(R0.s_2(color), composerImpl)
            composerImpl.q(false)
        }
        composerImpl.q(false)
        val isFocused = focused.value as Boolean
        // Thickness follows the first focus read, while color follows the second.
        val thickness = if (isFocused) focusedThickness else unfocusedThickness
        val thicknessState: Z0_2
        if (enabled) {
            composerImpl.V(-459100458)
            thicknessState = k0.h_2.a(thickness, M5.h_2.F(150, 0, null, 6), null, composerImpl, 48, 12)
            composerImpl.q(false)
        } else {
            composerImpl.V(-459100352)
            // A disabled field keeps unfocusedThickness even when it is focused.
            thicknessState = B0.E_2.I(x1.d_2(unfocusedThickness), composerImpl)
            composerImpl.q(false)
        }
        val borderState =
            B0.E_2.I(
                l0.r_2((thicknessState.value as x1.d_2).a, R0.O_2((colorState.value as R0.s_2).a)),
                composerImpl,
            )
        composerImpl.q(false)
        val base = M0.l_2.a
        val border = borderState.value as l0.r_2
        val lineThickness: Float = FieldMetrics.lineThickness
        val result = androidx.compose.ui.draw.a_2.f(base, k0.p0_2(border.a, border, 7))
        composerImpl.q(false)
        return result
    }
}
