/*
 * Holds a set of one-argument conversions, chosen by the asset number fixed at construction. The
 * variants are a color component transform with cube roots, wrapping a color space, moving between
 * R0.U_2 and k0.o_2 pairs, negated half sizes, a zero size, and the fallback B_2.d. invoke is the
 * single dispatch point, centerOffset serves the numeric variants, and the companion keeps shared
 * instances for some asset numbers.
 */
package app.channel.io

import kotlin.jvm.internal.Lambda

class ColorSpaceFunction(
    val asset: Int
) : Lambda<Any?>(1), Xc.b_2<Any?, Any?> {

    /** Negated half of the given size, or zero for the variants that do not shift. */
    fun centerOffset(fullSize: Int): Int {
        return when (asset) {
            4, 6, 7, 9 -> 0
            // Unary minus binds before division, and integer division truncates toward zero, so
            // fullSize 101 gives -101 / 2 = -50 and fullSize 100 also gives -50.
            10 -> -fullSize / 2
            11 -> -fullSize / 2
            12 -> -fullSize / 2
            else -> -fullSize / 2
        }
    }

    override fun invoke(p1: Any?): Any? {
        // Built on every call, though only assets 5 and 8 return it.
        val zeroSize = D.d_2.c(0, 0)
        return when (asset) {
            0 -> {
                val color = (p1 as R0.s_2).a
                val converted = R0.s_2.a(color, S0.e_2.q)
                val first = R0.s_2.h(converted)
                val second = R0.s_2.g(converted)
                val third = R0.s_2.e(converted)
                val matrix = j0.u_2.a
                // The float literal widened to double is about 0.33333334 rather than exactly one
                // third, and Math.pow returns NaN when a transformed component is negative.
                val exponent = 0.33333334f.toDouble()
                // Cube roots of the matrix-transformed components
                val root0 = Math.pow(j0.u_2.a(0, first, second, third, matrix), exponent).toFloat()
                val root1 = Math.pow(j0.u_2.a(1, first, second, third, matrix), exponent).toFloat()
                val root2 = Math.pow(j0.u_2.a(2, first, second, third, matrix), exponent).toFloat()
                // The three roots come from the converted color, while the first argument here is
                // taken from the original color.
                k0.p_2(R0.s_2.d(color), root0, root1, root2)
            }
            1 -> {
                val colorSpace = p1 as S0.d_2
                val identity = Identity
                val fromVector = V.d_2(colorSpace, 1)
                k0.x0.a
                k0.w0_2(identity, fromVector)
            }
            2 -> {
                val origin = (p1 as R0.U_2).a
                k0.o_2(R0.U_2.a(origin), R0.U_2.b(origin))
            }
            3 -> {
                val vector = p1 as k0.o_2
                R0.U_2(androidx.compose.ui.graphics.a_2.k(vector.a, vector.b))
            }
            4 -> centerOffset((p1 as Number).toInt())
            5 -> x1.i_2(zeroSize)
            6 -> centerOffset((p1 as Number).toInt())
            7 -> centerOffset((p1 as Number).toInt())
            8 -> x1.i_2(zeroSize)
            9 -> centerOffset((p1 as Number).toInt())
            10 -> centerOffset((p1 as Number).toInt())
            11 -> centerOffset((p1 as Number).toInt())
            12 -> centerOffset((p1 as Number).toInt())
            13 -> centerOffset((p1 as Number).toInt())
            else -> app.channel.io.B_2.d
        }
    }

    companion object {
        val Identity = ColorSpaceFunction(0)
        val Animated = ColorSpaceFunction(1)
        val Spring = ColorSpaceFunction(2)
        val Tween = ColorSpaceFunction(3)
        val Keyframes = ColorSpaceFunction(4)
        val Snap = ColorSpaceFunction(5)
        val Repeatable = ColorSpaceFunction(6)
        val Infinite = ColorSpaceFunction(7)
        val Delayed = ColorSpaceFunction(8)
        val Sequenced = ColorSpaceFunction(9)
        val Staggered = ColorSpaceFunction(10)
        val Chained = ColorSpaceFunction(12)
        /**
         * Bounded's asset 14 has no arm in invoke and so yields B_2.d, while assets 11 and 13 have
         * arms but no instance here.
         */
        val Bounded = ColorSpaceFunction(14)
    }
}
