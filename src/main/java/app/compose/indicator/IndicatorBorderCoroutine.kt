/*
 * Finds which interaction the animatable's current value belongs to by testing it against four
 * elevations. It then passes that interaction, the target and the new interaction to
 * animateElevation.
 */
package app.compose.indicator

import Q0.b
import k0.e
import x1.a

class IndicatorBorderCoroutine(
    val animatable: k0.d_2,
    val elevation: ElevationSpec,
    val target: Float,
    val interaction: n0.k_2,
) {
    // Animates to [target], starting from the interaction that belongs to the current target value.
    suspend operator fun invoke(scope: app.coroutine2.G_2) {
        val current = (animatable.e.value as x1.d_2).a
        // The first elevation accepted by x1.d_2.a decides, in the order pressed, hovered,
        // focused, dragged. Later ones are not tested, and no match gives null.
        val from: n0.k_2? =
            if (x1.d_2.a(current, elevation.pressedElevation)) {
                n0.o_2(Q0.c_2.b)
            } else if (x1.d_2.a(current, elevation.hoveredElevation)) {
                n0.h_2()
            } else if (x1.d_2.a(current, elevation.focusedElevation)) {
                n0.d_2()
            } else if (x1.d_2.a(current, elevation.draggedElevation)) {
                n0.b_2()
            } else {
                null
            }
        ElevationAnimator.animateElevation(animatable, target, from, interaction)
    }
}
