/*
 * Places exactly two measured children within the given constraints. The mode picks the axis. Mode
 * 0 shifts the first child along x by spacing times a_2.h(constraints). Any other mode shifts it
 * along y by spacing times a_2.g(constraints). In both cases the second child sits at zero on that
 * axis.
 */
package app.layout

import d1.Z_2
import d1.a0_2
import d1.a
import d1.b
import x1.a_2
import x1.g
import x1.h

class LayoutPlacer(
    private val mode: Int,
    private val spacing: Float,
    private val placeables: List<a0_2>,
    private val constraints: Long
) : (Z_2) -> Unit {

    fun placeChildren(scope: Z_2) {
        when (mode) {
            0 -> {
                // placeables must hold at least two entries; with fewer, indexing throws
                // IndexOutOfBoundsException.
                val first = placeables[0]
                val second = placeables[1]
                // toInt truncates toward zero, so a_2.h of 301 with spacing 0.5 gives an x offset
                // of 150.
                val xOffset = (a_2.h(constraints) * spacing).toInt()
                with(scope) { first.placeRelative(xOffset, a_2.g(constraints) - first.b) }
                with(scope) { second.placeRelative(0, a_2.g(constraints) - second.b) }
            }
            else -> {
                val first = placeables[0]
                val second = placeables[1]
                val yOffset = (a_2.g(constraints) * spacing).toInt()
                with(scope) { first.placeRelative(a_2.h(constraints) - first.a, yOffset) }
                with(scope) { second.placeRelative(a_2.h(constraints) - second.a, 0) }
            }
        }
    }

    /**
     * Both branches call placeChildren, which makes its own switch on mode.
     */
    override fun invoke(p: Z_2) = when (mode) {
        0 -> placeChildren(p)
        else -> placeChildren(p)
    }
}
