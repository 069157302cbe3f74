/*
 * Provides four shared content lambdas for loading states: a short bar, a square, a long bar and a
 * load-failure box. invoke casts its arguments to a composer and changed flags and passes them to
 * content, where variant picks what to draw. Every variant first runs the same skip test and
 * returns after P() when it passes. The failure variant builds its Box with the same composer call
 * sequence used for the tile in AssetItemContent, then places a tinted icon inside it.
 */
package app.picker.ui

import B0.D_2
import B0.a1_2
import R0.F_2
import ly.img.android.pesdk.ui.R
import ui.components.AssetsUiIcons as AssetsUiKt
import d1.H_2
import app.adapters.L0_2
import app.adapters.j0_2
import app.ui.compose4.n0_2
import app.ui.compose4.t_2
import skeleton.SkeletonKt
import theme.ThemeColors
import v0.m0_2
import app.swipe.E_2
import app.swipe.G_2
import app.swipe.g1_2
import app.swipe.h1_2
import app.swipe.a
import app.swipe.m
import app.ui.compose.*
import M0.M
import Xc.u

/**
 * variant is fixed at construction; values 0 to 2 draw bars or a square, and any other value draws
 * the failure box.
 */
class SkeletonContent(val variant: Int) : Function2<Any?, Any?, Any?> {

    fun content(composer: B0.m_2, changed: Int) {
        val modifier = M0.l_2.a
        when (variant) {
            0 -> {
                // Skip test example: changed 2 or 6 passes (6 and 0xb is 2) and changed 3 does
                // not. x() must also return true before P() is called.
                if ((changed and 0xb) == 2) {
                    val impl = composer as D_2
                    if (impl.x()) {
                        impl.P()
                        return
                    }
                }
                /* 短条占位符 */
                SkeletonKt.SkeletonBlock(n0_2.o(n0_2.h(modifier, 24f), 120f), null, null, 0.0f, null, composer, 6, 30)
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as D_2
                    if (impl.x()) {
                        impl.P()
                        return
                    }
                }
                /* 方形占位符 */
                SkeletonKt.SkeletonBlock(n0_2.l(modifier, 56f), null, null, 0.0f, null, composer, 6, 30)
                return
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as D_2
                    if (impl.x()) {
                        impl.P()
                        return
                    }
                }
                /* 长条占位符 */
                SkeletonKt.SkeletonBlock(n0_2.o(n0_2.h(modifier, 24f), 160f), null, null, 0.0f, null, composer, 6, 30)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as D_2
                    if (impl.x()) {
                        impl.P()
                        return
                    }
                }
                /* 加载失败：居中显示图标 */
                val shapesLocal: a1_2 = h1_2.a
                val impl = composer as D_2
                val clipped = androidx.compose.ui.draw.a_2.b(modifier, (impl.k(shapesLocal) as g1_2).a)
                val colorSchemeLocal: a1_2 = G_2.a
                // The clip is applied first, then the placeholder background from the color-scheme
                // local, then n0_2.l(…, 24f) on the result.
                val boxModifier = n0_2.l(
                    com.bumptech.glide.e_2.j(
                        clipped,
                        ThemeColors.placeholderBackground(impl.k(colorSchemeLocal) as E_2, composer),
                        F_2.a
                    ),
                    24f
                )
                impl.V(733328855)
                val measurePolicy: H_2 = t_2.c(M0.a_2.a, false, composer)
                impl.V(-1323940314)
                val density = impl.k(j0_2.e) as x1.b_2
                val layoutDirection = impl.k(j0_2.k) as x1.j_2
                val viewConfiguration = impl.k(j0_2.p) as L0_2
                val constructor = f1.l_2.b
                val materializer = androidx.compose.ui.layout.a_2.j(boxModifier)
                // This is the same applier check as in AssetItemContent: a mismatch calls
                // B0.E_2.C() and throws NullPointerException.
                if (impl.a !is B0.e_2) {
                    B0.E_2.C()
                    throw NullPointerException()
                }
                impl.Y()
                if (impl.L) {
                    impl.l(constructor)
                } else {
                    impl.j0()
                }
                impl.x = false
                B0.E_2.M(composer, measurePolicy, f1.l_2.e)
                B0.E_2.M(composer, density, f1.l_2.d)
                B0.E_2.M(composer, layoutDirection, f1.l_2.f)
                // Unlike AssetItemContent, the materializer is invoked directly through u, and
                // V(2058660585) follows as a separate call.
                materializer.u(nc.a_2.i(composer, viewConfiguration, f1.l_2.g, impl, composer), composer, 0)
                impl.V(2058660585)
                val icon = AssetsUiKt.loadFailedIcon()
                // The description comes from R.string.image_loading_failed, and the tint from m()
                // on the same color-scheme local used for the background.
                val description = m0_2.x0(R.string.image_loading_failed, composer)
                val tint = ((composer as D_2).k(colorSchemeLocal) as E_2).m()
                val iconModifier = n0_2.l(modifier, 16f)
                val center = M0.a_2.e
                // The 16 icon is centered inside the 24 box.
                z0.j0_2.b(icon, description, iconModifier.M(o0.m_2(center, false)), tint, composer, 0, 0)
                j0.q_2.x(impl, false, true, false, false)
                return
            }
        }
    }

    /**
     * All four branches are identical; variant only matters inside content.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                content(p1 as B0.m_2, (p2 as Number).toInt())
                return Unit
            }
            1 -> {
                content(p1 as B0.m_2, (p2 as Number).toInt())
                return Unit
            }
            2 -> {
                content(p1 as B0.m_2, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                content(p1 as B0.m_2, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * SHORT_LINE, THUMBNAIL, LONG_LINE and LOAD_ERROR map to variants 0 to 3.
     */
    companion object {
        @JvmField
        val SHORT_LINE = SkeletonContent(0)

        @JvmField
        val THUMBNAIL = SkeletonContent(1)

        @JvmField
        val LONG_LINE = SkeletonContent(2)

        @JvmField
        val LOAD_ERROR = SkeletonContent(3)
    }
}
