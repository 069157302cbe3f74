package com.bumptech.glide

import android.media.AudioFormat
import android.media.AudioRecord
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.Range
import android.util.Rational
import android.view.View
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import B0.D_2
import R0.L_2
import f1.H_2
import f1.r0_2
import l1.B_2
import app.ui.compose3.j0_2
import app.ui.compose4.Y_2
import app.ui.compose4.Z_2
import app.ui.compose4.c0_2
import app.lazy.G_2
import app.lazy.s_2
import r1.T_2
import v0.K0_2
import Ja.c
import M0.M
import Q0.e
import Q0.f
import Q0.g
import Q0.h
import l1.a
import l1.b
import l1.c
import compat.ComposeCalls
import compat.ComposeInternals

/**
 * Subclasses supply F, U and V and may override J to change the default quiet zone. j lays F's
 * array out as one row. The companion holds static helpers that use no instance state.
 */
abstract class d_2 : Bc.a_2, Ha.d_2 {
    companion object {
        const val a: Int = 0
        @JvmField
        var b: V0.e_2? = null
        @JvmField
        var c: V0.e_2? = null
        @JvmField
        var d: V0.e_2? = null
        @JvmField
        var e: V0.e_2? = null

        @JvmStatic
        fun A(value: Int, from: Int, to: Int, name: String?) {
            // Both bounds are inclusive. from is checked first, so if from > to every value fails.
            // Locale.US keeps the numbers in the message independent of the default locale.
            if (value < from) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%d, %d] (too low)", name, from, to
                    )
                )
            }
            if (value > to) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%d, %d] (too high)", name, from, to
                    )
                )
            }
        }

        @JvmStatic
        fun B(value: Int) {
            // Zero is accepted. A negative value throws without a message.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun C()
        {
            // This throws IllegalStateException when called off the main looper's thread.
            E("Not in application's main thread", N())
        }

        @JvmStatic
        fun D(value: Any?, message: String?) {
            // A null message becomes the text "null".
            if (value == null)
            {
                throw NullPointerException(message.toString())
            }
        }

        @JvmStatic
        fun E(message: String?, expression: Boolean) {
            if (!expression)
            {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun G(a: Int, b: Int) = a == b

        @JvmStatic
        fun H(node: H_2, predicate: Xc.b_2<H_2, Boolean>): H_2? {
            // The search starts at the node's parent, so the node itself is never tested. The nearest match
            // wins, and null comes back if the chain ends without one.
            @Suppress("UNCHECKED_CAST")
            return ComposeInternals.findClosestParentNode(node, predicate as Function1<Any, Boolean>)
        }

        @JvmStatic
        fun I(node: H_2, result: MutableList<r0_2>) {
            // This is a depth-first walk in child order. A child with its own match contributes it
            // and its subtree is skipped; only children without one are searched further.
            ComposeInternals.fillOneLayerOfSemantics(node, result)
        }

        @JvmStatic
        fun K(node: H_2): r0_2? {
            // The outermost semantics node whose descendants' semantics merge into it.
            return ComposeInternals.outerMergingSemantics(node)
        }

        @JvmStatic
        fun L(node: H_2): r0_2? {
            return ComposeInternals.outerSemantics(node)
        }

        @JvmStatic
        fun M(view: View): e2.a_2 {
            // The state is created on first use and stored under the fixed tag key, so later calls
            // on the same view return the same instance.
            var state = view.getTag(2131296723) as e2.a_2?
            if (state == null) {
                state = e2.a_2()
                view.setTag(2131296723, state)
            }
            return state
        }

        @JvmStatic
        fun N(): Boolean
        {
            return Looper.getMainLooper().thread === Thread.currentThread()
        }

        @JvmStatic
        fun O(rrect: Q0.e_2): Boolean {
            // This returns true only when e, f, g and h each have equal b and c and all share e's
            // b value. x, x2 and x3 all hold that same value.
            val vec = rrect.e
            if (Q0.a_2.b(vec) != Q0.a_2.c(vec)) return false
            val x = Q0.a_2.b(vec)
            val vec2 = rrect.f
            if (x != Q0.a_2.b(vec2) || Q0.a_2.b(vec) != Q0.a_2.c(vec2)) return false
            val x2 = Q0.a_2.b(vec)
            val vec3 = rrect.g
            if (x2 != Q0.a_2.b(vec3) || Q0.a_2.b(vec) != Q0.a_2.c(vec3)) return false
            val x3 = Q0.a_2.b(vec)
            val vec4 = rrect.h
            return x3 == Q0.a_2.b(vec4) && Q0.a_2.b(vec) == Q0.a_2.c(vec4)
        }

        @JvmStatic
        fun P(
                modifier: M0.o_2,
                itemProvider: s_2,
                state: G_2,
                orientation: j0_2?,
                reverseScrolling: Boolean,
                enabled: Boolean,
                composer: B0.m_2?
        ): M0.o_2 {
            // foundation's lazy layout semantics; the fifth argument is whether the user may scroll, the
            // sixth whether scrolling is reversed.
            return ComposeInternals.lazyLayoutSemantics(modifier, itemProvider, state, orientation, reverseScrolling, enabled,
                    composer)
        }

        @JvmStatic
        fun Q(state: K0_2, value: r1.H_2, offsetMapping: r1.s_2) {
            ComposeInternals.notifyFocusedRect(state, value, offsetMapping)
        }

        @JvmStatic
        fun R(modifier: M0.o_2, offset: Xc.b_2<*, *>): M0.o_2 {
            return modifier.M(Z_2(offset, true))
        }

        @JvmStatic
        fun S(modifier: M0.o_2, offset: Float): M0.o_2 {
            return modifier.M(Y_2(offset, 0))
        }

        @JvmStatic
        fun T(state: K0_2) {
            // The input session, if any, is ended and dropped from the state.
            ComposeInternals.endInputSession(state)
        }

        @JvmStatic
        fun W(composer: B0.m_2?): J0.k_2 {
            // runtime-saveable's holder of saveable states, remembered across recompositions.
            return ComposeCalls.rememberSaveableStateHolder(composer)
        }

        @JvmStatic
        fun X(audioSettings: W.a_2): Int
        {
            var audioSource = audioSettings.c
            // -1 means unset and is replaced by 5. Any other value, including other negatives, is
            // returned as given.
            if (audioSource == -1)
            {
                audioSource = 5
                M5.o_2.m("AudioConfigUtil", "Using default AUDIO source: $audioSource")
            } else {
                M5.o_2.m("AudioConfigUtil", "Using provided AUDIO source: $audioSource")
            }
            return audioSource
        }

        @JvmStatic
        fun Y(audioSettings: W.a_2): Int {
            var audioFormat = audioSettings.b
            // -1 means unset and is replaced by 2. Any other value is returned as given.
            if (audioFormat == -1)
            {
                audioFormat = 2
                M5.o_2.m("AudioConfigUtil", "Using default AUDIO source format: $audioFormat")
            } else {
                M5.o_2.m("AudioConfigUtil",
                        "Using provided AUDIO source format: $audioFormat")
            }
            return audioFormat
        }

        @JvmStatic
        fun Z(runnable: Runnable)
        {
            // On the main thread the runnable runs before Z returns; elsewhere it is posted and
            // runs later. post returns false when the main looper is quitting, and that turns into
            // IllegalStateException.
            if (N())
            {
                runnable.run()
            } else {
                E("Unable to post to main thread", Handler(Looper.getMainLooper()).post(runnable))
            }
        }

        @JvmStatic
        fun a0(
            baseBitrate: Int,
            settingConfigChannelCount: Int,
            baseChannelCount: Int,
            settingConfigSampleRate: Int,
            baseSampleRate: Int,
            bitrateRange: Range<Int>): Int
        {
            // Base Bitrate * (Setting Channel Count / Base Channel Count) * (Setting Sample Rate / Base Sample Rate)
            val channelCountRatio = Rational(settingConfigChannelCount, baseChannelCount)
            // Example: base 64000 bps, channels 2/1 and sample rates 48000/44100. 64000 × 2 =
            // 128000, then × 1.08844 = 139319.7, truncated to 139319. The work is done in Double,
            // so large products do not overflow Int.
            val sampleRateRatio = Rational(settingConfigSampleRate, baseSampleRate)
            // A zero base channel count or base sample rate makes a ratio infinite or NaN. toInt
            // then turns the result into Int.MAX_VALUE or Int.MIN_VALUE, or into 0 for NaN, before
            // any clamping.
            var targetBitrate = channelCountRatio.toDouble() * baseBitrate
            targetBitrate *= sampleRateRatio.toDouble()
            var targetBitrateInt = targetBitrate.toInt()

            // Format the calculation for printing
            val tag = "AudioConfigUtil"
            // With logging disabled the message stays empty, but m is still called with it.
            var debugMessage = ""
            if (M5.o_2.w(tag))
            {
                debugMessage = String.format(
                        "Base Bitrate(%dbps) *" + " Channel Count Ratio(%d / %d)" + " * Sample Rate Ratio(%d / %d) = %d",
                        baseBitrate,
                        settingConfigChannelCount,
                        baseChannelCount,
                        settingConfigSampleRate,
                        baseSampleRate,
                        targetBitrateInt)
            }

            // Clamp to bitrate range
            if (W.a_2.f != bitrateRange) {
                // Example: 139319 clamped to [32000, 128000] gives 128000. No clamping happens
                // when the range equals W.a_2.f.
                targetBitrateInt = bitrateRange.clamp(targetBitrateInt) as Int
                if (M5.o_2.w(tag)) {
                    debugMessage += '\n' + String.format(
                        "Clamped to range %s -> %dbps",
                        bitrateRange,
                        targetBitrateInt)
                }
            }
            M5.o_2.m(tag, debugMessage)
            return targetBitrateInt
        }

        @JvmStatic
        fun b0(sampleRateRange: Range<Int>, channelCount: Int, sourceFormat: Int, settingConfigSampleRate: Int): Int
        {
            var sampleRate: Int
            var commonSampleRates: MutableList<Int>? = null
            var sampleRateIndex = 0
            // The requested rate is tried first. After that, candidates from Z.j_2.e are tried one
            // at a time until one is both inside sampleRateRange and accepted by getMinBufferSize.
            sampleRate = settingConfigSampleRate
            val tag = "AudioConfigUtil"
            while (true)
            {
                // Check for valid sample rate
                if (sampleRateRange.contains(sampleRate))
                {
                    // A non-positive rate or channel count skips the buffer probe and is logged as
                    // unsupported.
                    if (sampleRate > 0 && channelCount > 0)
                    {
                        // Any channel count other than 1, including counts above 2, is probed as
                        // stereo.
                        val channelConfig =
                            if (channelCount == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO

                        val internalBufferSize =
                            AudioRecord.getMinBufferSize(sampleRate, channelConfig, sourceFormat)
                        if (internalBufferSize > 0)
                        {
                            // A positive minimum buffer size means the audio source accepts these settings.
                            return sampleRate
                        }
                    }
                    M5.o_2.m(tag,
                        ("Sample rate " + sampleRate
                                + "Hz is not supported by audio source with channel count "
                                + channelCount) + " and source format " + sourceFormat)
                } else {
                    M5.o_2.m(tag,
                        ("Sample rate " + sampleRate
                                + "Hz is not in target range " + sampleRateRange))
                }
                if (commonSampleRates == null) {
                    M5.o_2.m(tag,
                        "Trying common sample rates in proximity order to target " + settingConfigSampleRate + "Hz")
                    // The candidates are copied before sorting, so Z.j_2.e keeps its own order.
                    // The list is built once, on the first failure, and may include the requested
                    // rate again.
                    commonSampleRates = ArrayList(Z.j_2.e)
                    Collections.sort(
                        commonSampleRates,
                        W.u_2(settingConfigSampleRate, 1))
                }
                if (sampleRateIndex < commonSampleRates!!.size) {
                    sampleRate = commonSampleRates[sampleRateIndex]
                    ++sampleRateIndex
                } else {
                    break
                }
            }
            M5.o_2.m(tag,
                "No sample rate found in target range or supported by audio source. Falling back to default sample rate of 44100Hz")
            // 44100 is returned without checking it against the range or the audio source.
            return 44100
        }

        @JvmStatic
        fun c0(src: Bundle?): Bundle? {
            if (src == null) return null
            // The class loader is set before anything is read, so Parcelable values in the bundle
            // are created with this class's loader. The caller's bundle itself is modified.
            val value = d_2::class.java.classLoader
            src.classLoader = value

            return try {
                // Forces the bundle to unparcel so that bad parcelables fail here.
                src.isEmpty()
                src
            } catch (e: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                null
            }
        }

        @JvmStatic
        fun f(
            onClick: Function0<*>,
            modifier: M0.o_2?,
            enabled: Boolean,
            shape: L_2?,
            colors: z0.r_2?,
            elevation: z0.x_2?,
            border: l0.r_2?,
            contentPadding: c0_2?,
            interactionSource: n0.m_2?,
            content: Xc.d_2<*, *, *, *>,
            composer: B0.m_2?,
            changed: Int,
            defaults: Int
        ) {
            // material3's Button, in the same compiled form: the composable resolves its own defaults
            // (shape, colors, elevation, padding, interaction source) and its restart.
            ComposeCalls.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                    interactionSource, content, composer, changed, defaults)
        }

        @JvmStatic
        fun g(
            value: r1.H_2,
            onValueChange: Xc.b_2<*, *>,
            modifier: M0.o_2?,
            textStyle: B_2?,
            visualTransformation: T_2?,
            onTextLayout: Xc.b_2<*, *>?,
            interactionSource: n0.m_2?,
            cursorBrush: R0.o_2?,
            softWrap: Boolean,
            maxLines: Int,
            minLines: Int,
            imeOptions: r1.m_2?,
            keyboardActions: v0.c0_2?,
            enabled: Boolean,
            readOnly: Boolean,
            decorationBox: Xc.d_2<*, *, *, *>?,
            composer: B0.m_2?,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            // foundation's core text field, in the same compiled form (two changed words and the defaults).
            ComposeCalls.coreTextField(value, onValueChange, modifier, textStyle, visualTransformation, onTextLayout,
                    interactionSource, cursorBrush, softWrap, maxLines, minLines, imeOptions, keyboardActions, enabled, readOnly,
                    decorationBox, composer, changed, changed1, defaults)
        }

        @JvmStatic
        fun h(modifier: M0.o_2, manager: w0.B_2, content: Function2<*, *, *>, composer: B0.m_2?, changed: Int) {
            ComposeInternals.coreTextFieldRootBox(modifier, manager, content, composer, changed)
        }

        @JvmStatic
        fun k(
            onClick: Function0<*>,
            modifier: M0.o_2?,
            enabled: Boolean,
            shape: L_2?,
            colors: z0.r_2?,
            elevation: z0.x_2?,
            border: l0.r_2?,
            contentPadding: c0_2?,
            interactionSource: n0.m_2?,
            content: Xc.d_2<*, *, *, *>,
            composer: B0.m_2?,
            changed: Int,
            defaults: Int
        ) {
            // material3's ElevatedButton, in the same compiled form.
            ComposeCalls.elevatedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                    interactionSource, content, composer, changed, defaults)
        }

        @JvmStatic
        fun n(
            columns: q0.c_2,
            modifier: M0.o_2?,
            state: q0.S_2?,
            contentPadding: c0_2?,
            reverseLayout: Boolean,
            verticalArrangement: o0.i_2?,
            horizontalArrangement: o0.g_2?,
            flingBehavior: m0.c0_2?,
            userScrollEnabled: Boolean,
            content: Xc.b_2<*, *>,
            composer: B0.m_2?,
            changed: Int,
            defaults: Int
        ) {
            // foundation's LazyVerticalGrid, in the same compiled form.
            ComposeCalls.lazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement,
                    horizontalArrangement, flingBehavior, userScrollEnabled, content, composer, changed, defaults)
        }

        @JvmStatic
        fun o(
            onClick: Function0<*>,
            modifier: M0.o_2?,
            enabled: Boolean,
            shape: L_2?,
            colors: z0.r_2?,
            elevation: z0.x_2?,
            border: l0.r_2?,
            contentPadding: c0_2?,
            interactionSource: n0.m_2?,
            content: Xc.d_2<*, *, *, *>,
            composer: B0.m_2?,
            changed: Int,
            defaults: Int
        ) {
            // material3's OutlinedButton, in the same compiled form.
            ComposeCalls.outlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                    interactionSource, content, composer, changed, defaults)
        }

        @JvmStatic
        fun q(
            onClick: Function0<*>,
            modifier: M0.o_2?,
            enabled: Boolean,
            shape: L_2?,
            colors: z0.r_2?,
            elevation: z0.x_2?,
            border: l0.r_2?,
            contentPadding: c0_2?,
            interactionSource: n0.m_2?,
            content: Xc.d_2<*, *, *, *>,
            composer: B0.m_2?,
            changed: Int,
            defaults: Int
        ) {
            // material3's TextButton, in the same compiled form.
            ComposeCalls.textButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                    interactionSource, content, composer, changed, defaults)
        }

        @JvmStatic
        fun s(manager: w0.B_2, composer: B0.m_2?, changed: Int) {
            ComposeInternals.textFieldCursorHandle(manager, composer, changed)
        }

        @JvmStatic
        fun t(manager: w0.B_2, show: Boolean, composer: B0.m_2?, changed: Int) {
            ComposeInternals.selectionToolbarAndHandles(manager, show, composer, changed)
        }

        @JvmStatic
        fun u(style: B_2): Boolean {
            // The result is false only when style.c and its b are both present and
            // l1.h_2(nested.b).a equals 1. A missing c or b gives true.
            val extra = style.c
            val nested = extra?.b
            val wrapped = if (extra != null && nested != null) l1.h_2(nested.b) else null
            return !(wrapped != null && wrapped.a == 1)
        }

        @JvmStatic
        fun v(builder: SpannableStringBuilder, span: Any, start: Int, end: Int)
        {
            // Only a span of the same class with exactly this start and end and
            // SPAN_EXCLUSIVE_EXCLUSIVE flags is removed. Overlapping or differently flagged spans
            // stay, and repeated calls with the same range do not stack.
            val spans = builder.getSpans(start, end, span.javaClass)
            for (oth in spans) {
                if (builder.getSpanStart(oth) == start && builder.getSpanEnd(oth) == end) {
                    if (builder.getSpanFlags(oth) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                        builder.removeSpan(oth)
                    }
                }
            }
            builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun w(out: BooleanArray, offset: Int, runs: IntArray, initial: Boolean): Int
        {
            var result = 0
            var filled = offset
            var value = initial

            // The runs alternate, starting with initial. Example: runs [3, 1, 2], initial true and
            // offset 0 set out[0..2] true, out[3] false and out[4..5] true, and return 6. The
            // result is the sum of the runs, not the end index, so offset is not included. A
            // negative run writes nothing but lowers the result, and a short out throws
            // ArrayIndexOutOfBoundsException.
            for (run in runs) {
                val target = filled + run
                while (filled < target) {
                    out[filled++] = value
                }
                result += run
                value = !value
            }
            return result
        }

        @JvmStatic
        fun x(message: String?, cond: Boolean) {
            if (!cond) {
                // A null message becomes the text "null".
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun y(cond: Boolean) {
            if (!cond) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun z(name: String, value: Float) {
            // NaN is checked before infinity. Every finite value passes, including zero and
            // negatives.
            if (java.lang.Float.isNaN(value)) {
                throw IllegalArgumentException("$name must not be NaN")
            }
            if (java.lang.Float.isInfinite(value)) {
                throw IllegalArgumentException("$name must not be infinite")
            }
        }
    }

    override fun j(
        contents: String,
        format: Int,
        width: Int,
        height: Int,
        hints: Map<*, *>?
    ): Ja.b_2 {
        var width = width
        var height = height
        // Empty contents and negative sizes are rejected before F runs. A width or height of zero
        // is allowed and grown below.
        if (contents.isEmpty()) throw IllegalArgumentException("Found empty contents")
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Negative size is not allowed. Input: " + width + "x" + height)
        }
        // The quiet zone defaults to J(). A MARGIN hint replaces it and is parsed from its string
        // form, so a non-numeric hint throws NumberFormatException.
        var quietZone: Int = J()
        if (hints != null && hints.containsKey(Ha.a_2.MARGIN)) {
            quietZone = hints[Ha.a_2.MARGIN]!!.toString().toInt()
        }
        val code = F(contents)
        val inputWidth = code.size
        val qrWidth: Int = inputWidth + quietZone
        // Width is raised to at least the code length plus the quiet zone, and height to at least
        // 1. Example: 95 entries, zone 10, request 300x50 gives qrWidth 105, multiple 2 and left
        // offset (300 - 190) / 2 = 55. A requested width of 0 gives width 105, multiple 1 and
        // offset 5.
        width = Math.max(width, qrWidth)
        height = Math.max(1, height)
        // multiple comes from integer division, so the leftover width goes to the margins. With an
        // odd remainder the extra column lands on the right; for example, width 301 gives 55
        // columns on the left and 56 on the right.
        val multiple = width / qrWidth
        var x = (width - inputWidth * multiple) / 2
        val output = Ja.b_2(width, height)
        for (input_x in 0 until inputWidth) {
            if (code[input_x]) {
                // For each true entry, c is called with the current x, row 0, width multiple and
                // the full height. False entries only advance x.
                output.c(x, 0, multiple, height)
            }
            x += multiple
        }
        return output
    }


    abstract fun F(contents: String): BooleanArray
    abstract fun U(cacheValidity: Int): View
    abstract fun V(): Boolean
    /**
     * The default quiet zone, counted in entries of F's array and added to its size in j.
     */
    open fun J(): Int {
        return 10
    }
}
