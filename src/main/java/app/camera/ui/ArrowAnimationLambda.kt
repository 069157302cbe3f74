/*
 * Implements a three-argument callback whose behavior depends on kind, which the chosen
 * constructor fixes. Kind 0 reads an integer count from the held state's value. It passes that
 * count, with a modifier built from value, to M5.j_2.c along with the shared TransitionSpecLambda
 * and AnimatedContentLambda instances. Any other kind adds shapes to the given path, choosing by
 * value between two bars and a triangle, placed from the given size. The third argument is never
 * read.
 */
package app.camera.ui

import android.graphics.Matrix
import android.graphics.Path
import B0.k0_2
import R0.C_2
import Q0.*
import R0.*
import x1.Q
import callbacks.ComposableFunction3
import kotlin.jvm.internal.Lambda
import app.ui.compose4.n0_2

class ArrowAnimationLambda : Lambda<Any>, ComposableFunction3 {

    val kind: Int
    val value: Float
    val target: Any?

    constructor(value: Float, state: k0_2<*>) : super(3) {
        this.kind = 0
        this.value = value
        this.target = state
    }

    constructor(value: Float, density: x1.b_2) : super(3) {
        this.kind = 1
        this.target = density
        this.value = value
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val kind = this.kind
        val value = this.value
        val target = this.target
        when (kind) {
            0 -> {
                val composer = o1 as B0.m_2
                val modifier = com.bumptech.glide.e_2.J(n0_2.f(M0.l_2.a), value)
                // The state's value must be a Number or the cast throws, and a fractional value is
                // truncated, so 2.7 becomes 2.
                val count = ((target as k0_2<*>).value as Number).toInt()
                val alignment: M0.g_2 = M0.a_2.e
                M5.j_2.c(count, modifier, TransitionSpecLambda.INSTANCE, alignment, null, AnimatedContentLambda.INSTANCE, composer, 200064, 16)
                return Unit
            }
            else -> {
                val path = o as C_2
                val size = (o1 as Q0.f_2).a
                val density = target as x1.b_2
                // True for 90 through 270 inclusive, so 180 draws bars while 45 or 300 draws the
                // triangle; NaN fails both comparisons and also draws bars.
                if (!(value < 90.0f) && !(value > 270.0f)) {
                    // Two vertical bars
                    val barWidth = density.Q(4.0f)
                    val barHeight = density.Q(14.0f)
                    // Subtracting three bar widths centers the block of bar, one-width gap and
                    // bar: a span of 40 with barWidth 4 gives left = (40 - 12) / 2 = 14.
                    val left = (Q0.f_2.d(size) - 3 * barWidth) / 2f
                    val top = (Q0.f_2.b(size) - barHeight) / 2f
                    val rect = Q0.d_2(0.0f + left, 0.0f + top, left + barWidth, barHeight + top)
                    val androidPath = path as R0.g_2
                    androidPath.b(rect)
                    androidPath.b(rect.g(barWidth * 2f, 0.0f))
                } else {
                    // Triangle pointing right, centered in the bounds
                    val triangleWidth = density.Q(11.0f)
                    val triangleHeight = density.Q(14.0f)
                    val androidPath = path as R0.g_2
                    // The points (width, half height), (0, height) and (0, 0) form a
                    // right-pointing triangle at the origin, built first because the transform
                    // below moves only points already in the path.
                    androidPath.e(triangleWidth, triangleHeight / 2f)
                    androidPath.d(0.0f, triangleHeight)
                    androidPath.d(0.0f, 0.0f)
                    val left = (Q0.f_2.d(size) - triangleWidth) / 2.0f
                    // The extra density.Q(2f) shifts the triangle right of the plain centered
                    // position.
                    val offset = Y0.c_2.k(density.Q(2f) + left, (Q0.f_2.b(size) - triangleHeight) / 2.0f)
                    val matrix: Matrix = androidPath.d
                    matrix.reset()
                    matrix.setTranslate(Q0.c_2.e(offset), Q0.c_2.f(offset))
                    val platformPath: Path = androidPath.a
                    platformPath.transform(matrix)
                    platformPath.close()
                }
                return Unit
            }
        }
    }
}
