package app.swipe

import kotlin.jvm.internal.Lambda
import app.ui.compose.*
import Xc.u

class SliderContent(
    @JvmField val modifier: o0.c0_2,
    @JvmField val content: Xc.d_2<*, *, *, *>,
    @JvmField val flags: Int,
    @JvmField val mode: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        composeContent(p1 as B0.m_2, (p2 as Number).toInt())
        return Unit
    }

    fun composeContent(m_: B0.m_2, i: Int) {
        when (mode) {
            0 -> {
                // When the masked flags equal 2 and composer.x() holds, the whole group is skipped
                // with nothing emitted.
                if ((i and 0xb) == 2) {
                    val composer = m_ as B0.D_2
                    if (composer.x()) {
                        composer.P()
                        return
                    }
                }
                val alignment = s_2.d
                val propagateMin = s_2.e
                val resolvedModifier = com.bumptech.glide.e_2.I(o0.r0_2(alignment, propagateMin), modifier)
                val arrangement = o0.k_2.e
                val verticalAlignment = M0.a_2.z0
                // Bits 28–30 of flags move to bits 10–12, combined with the fixed 0x1b0. For flags
                // 0 the result is 0x1b0.
                val rowFlags = flags shr 18 and 0x1c00 or 0x1b0
                val composer = m_ as B0.D_2
                composer.V(693286680)
                val measurePolicy = o0.j0_2.a(arrangement, verticalAlignment, m_)
                composer.V(-1323940314)
                val density = composer.k(g1.j0_2.e) as x1.b_2
                val layoutDirection = composer.k(g1.j0_2.k) as x1.j_2
                val viewConfiguration = composer.k(g1.j0_2.p) as app.adapters.L0_2
                val factory = f1.l_2.b
                val materialized = androidx.compose.ui.layout.a_2.j(resolvedModifier)
                // Neither 0x1c00 nor 0x1b0 shifted left by 3 overlaps 0x70, so this is 6 for any
                // flags. The value passed further down, 6 shr 3 and 0x70, is 0.
                val materializedFlags = (rowFlags shl 3 and 0x70) shl 9 and 0x1c00 or 6
                // Fails with NullPointerException, after calling B0.E_2.C, when composer.a is not
                // a B0.e_2.
                if (composer.a !is B0.e_2) {
                    B0.E_2.C()
                    throw NullPointerException()
                }
                composer.Y()
                // A node is built from factory only when composer.L is true; otherwise j0() is
                // called instead.
                if (composer.L) {
                    composer.l(factory)
                } else {
                    composer.j0()
                }
                composer.x = false
                B0.E_2.M(m_, measurePolicy, f1.l_2.e)
                B0.E_2.M(m_, density, f1.l_2.d)
                B0.E_2.M(m_, layoutDirection, f1.l_2.f)
                materialized.u(
                    nc.a_2.i(m_, viewConfiguration, f1.l_2.g, composer, m_),
                    m_,
                    materializedFlags shr 3 and 0x70
                )
                composer.V(2058660585)
                // For flags 0 this passes 6, because 0x1b0 shr 6 is 6 and 6 and 0x70 is 0. Bits
                // 28–30 of flags reach bits 4–6 here.
                content.u(app.ui.compose4.l0_2.a, m_, rowFlags shr 6 and 0x70 or 6)
                j0.q_2.x(composer, false, true, false, false)
            }
            else -> {
                if ((i and 0xb) == 2) {
                    val composer = m_ as B0.D_2
                    if (composer.x()) {
                        composer.P()
                        return
                    }
                }
                val colorsKey = u2_2.a
                // Mode 1 runs a mode-0 copy of itself as content of s2_2.a, using the color from
                // the colors entry in u2_2.a.
                s2_2.a(
                    ((m_ as B0.D_2).k(colorsKey) as t2_2).m,
                    Y0.c_2.u(m_, -2136309793, SliderContent(modifier, content, flags, 0)),
                    m_,
                    48
                )
            }
        }
    }

    companion object {
        /**
         * The older slider form (binding, README "The Compose binding"): material3's Slider with
         * thumb and track slots, from the arguments in the order its restart (SliderLambda kind 0)
         * keeps them: modifier, enabled, interaction source, onValueChange, onValueChangeFinished,
         * steps, value, value range, thumb, track.
         */
        @JvmStatic
        fun draw(
            modifier: androidx.compose.ui.Modifier,
            enabled: Boolean,
            interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
            onValueChange: ((Float) -> Unit)?,
            onValueChangeFinished: (() -> Unit)?,
            steps: Int,
            value: Float,
            valueRange: ClosedFloatingPointRange<Float>?,
            thumb: Function3<*, *, *, *>?,
            track: Function3<*, *, *, *>?,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) = drawSlider(0, modifier, enabled, interactionSource, onValueChange, onValueChangeFinished, steps, value, valueRange, thumb, track, composer, changed)

        internal fun drawSlider(
            kind: Int,
            modifier: androidx.compose.ui.Modifier,
            enabled: Boolean,
            interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
            onValueChange: ((Float) -> Unit)?,
            onValueChangeFinished: (() -> Unit)?,
            steps: Int,
            value: Float,
            valueRange: ClosedFloatingPointRange<Float>?,
            thumb: Function3<*, *, *, *>?,
            track: Function3<*, *, *, *>?,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            composer.startRestartGroup(if (kind == 0) 1290517321 else 1290517322)
            // The served Slider's defaults (in the kept order: range 4, colors 6, interaction
            // source 7, thumb 8, track 9) stand for what the older form leaves out.
            var defaults = 1 shl 6
            if (valueRange == null) defaults = defaults or (1 shl 4)
            if (interactionSource == null) defaults = defaults or (1 shl 7)
            if (thumb == null) defaults = defaults or (1 shl 8)
            if (track == null) defaults = defaults or (1 shl 9)
            app.compose.indicator.SliderComposables.Slider(
                value, onValueChange ?: {}, modifier, enabled, valueRange ?: 0f..1f, onValueChangeFinished, null,
                interactionSource, thumb, track, steps, composer, changed and 1, 0, defaults
            )
            composer.endRestartGroup()?.updateScope(
                SliderLambda(
                    modifier, enabled, interactionSource, onValueChange, onValueChangeFinished, steps, value, valueRange,
                    thumb, track, changed, kind
                )
            )
        }
    }
}
