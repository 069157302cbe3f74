@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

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
import B0.E_2
import J0.r_2
import R0.L_2
import R0.O_2
import bc.F_2
import f1.H_2
import f1.r0_2
import l1.B_2
import app.ui.compose3.j0_2
import app.ui.compose4.Y_2
import app.ui.compose4.Z_2
import app.ui.compose4.c0_2
import app.ui.compose4.t_2
import qa.C_2
import app.ui.compose4.d0_2
import app.channel.io.X_2
import p7.f
import app.lazy.G_2
import app.lazy.s_2
import r1.S_2
import r1.T_2
import v0.K0_2
import v0.q0_2
import v0.u0_2
import v0.v_2
import v0.w_2
import Ja.c
import M0.M
import Q0.e
import Q0.f
import Q0.g
import Q0.h
import l1.a
import l1.b
import l1.c
import app.ui.compose.A
import app.ui.compose.P
import app.ui.compose.V
import app.ui.compose.W
import app.ui.compose.e
import app.ui.compose.f
import app.ui.compose.g
import app.ui.compose.h0
import app.ui.compose.q
import app.ui.compose.s
import app.ui.compose.w
import app.ui.compose.x
import app.ui.compose.L
import app.ui.compose.Y
import app.ui.compose.a
import app.ui.compose.j0
import app.ui.compose.k
import app.ui.compose.l
import B0.R
import B0.d
import B0.r
import M0.b
import M0.c
import M0.e
import f1.N0
import f1.a
import f1.b
import f1.c
import f1.f
import f1.q
import f1.x
import f1.y
import z0.e
import z0.a
import z0.b
import z0.c
import z0.d
import R0.a
import R0.b
import x1.a
import k0.b
import k0.getValue
import v0.a
import v0.b
import v0.c
import v0.d
import v0.g
import v0.j
import v0.k
import v0.l
import v0.m
import v0.n
import v0.o
import v0.p
import r1.a
import r1.b
import r1.f
import l1.d
import R0.g
import app.ui.compose.c
import K0.o
import E9.c
import E9.d
import E9.i
import app.swipe.A_2
import app.swipe.h1_2
import app.swipe.i2
import app.swipe.y_2
import androidx.compose.ui.input.key.OnPreviewKeyEvent
import B0.M_2
import app.activity.g_2
import app.adapters.H0_2
import app.adapters.f0_2
import app.channel.io.p_2
import k0.I_2
import app.lambda.g0_2
import r1.Q_2
import v0.I0_2
import v0.N0_2
import v0.P0_2
import v0.p0_2
import v0.t0_2
import v0.w0_2
import v0.x_2
import v0.z0_2
import l1.e
import app.ui.compose.v
import v0.e
import v0.f
import v0.i
import v0.q
import v0.r
import v0.t
import v0.h
import B0.setValue
import r1.K_2
import compat.ComposeCalls
import compat.ComposeInternals
import v0.Q
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.TextLayoutResult
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Modifier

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

        /**
         * Checks that value lies in the closed range [from, to] and throws
         * IllegalArgumentException naming the parameter and the bound that was crossed, e.g. A(11,
         * 0, 10, "x") fails with "x is out of range of [0, 10] (too high)". The low bound is
         * tested first, so when from > to every value fails: values below from as too low, the
         * rest as too high. Locale.US keeps the message's digits the same on every device locale.
         */
        @JvmStatic
        fun A(value: Int, from: Int, to: Int, name: String?) {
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

        /**
         * Throws an IllegalArgumentException without a message for any negative value; zero and
         * positive values pass.
         */
        @JvmStatic
        fun B(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Throws IllegalStateException unless the caller runs on the main Looper's thread, using N
         * for the test and E for the throw.
         */
        @JvmStatic
        fun C()
        {
            E("Not in application's main thread", N())
        }

        /**
         * Throws NullPointerException when value is null; message goes through toString(), so a
         * null message yields the text "null" rather than no message.
         */
        @JvmStatic
        fun D(value: Any?, message: String?) {
            if (value == null)
            {
                throw NullPointerException(message.toString())
            }
        }

        /**
         * Throws IllegalStateException carrying message when expression is false; a null message
         * stays null in the exception. C and Z rely on this.
         */
        @JvmStatic
        fun E(message: String?, expression: Boolean) {
            if (!expression)
            {
                throw IllegalStateException(message)
            }
        }

        /**
         * Plain integer equality, exposed as a static helper.
         */
        @JvmStatic
        fun G(a: Int, b: Int) = a == b

        /**
         * Walks up through x() links and returns the first node the predicate accepts, or null
         * once x() returns null. The walk starts at node.x(), so node itself is never passed to
         * the predicate.
         */
        @JvmStatic
        fun H(node: H_2, predicate: Xc.b_2<H_2, Boolean>): H_2? {
            var parent = node.x()
            while (parent != null) {
                if (predicate.invoke(parent)) return parent
                parent = parent.x()
            }
            return null
        }

        /**
         * Collects, depth first and in child order, the r0_2 that L finds on each child: a child
         * that has one contributes it and its subtree is not searched, a child without one is
         * searched recursively. children.c is read as the count and children.a as the backing
         * array, so entries past c are ignored; with no children nothing is added, and result is
         * only appended to, never cleared.
         */
        @JvmStatic
        fun I(node: H_2, result: MutableList<r0_2>) {
            val children = node.y()
            val size = children.c
            if (size > 0) {
                val items = children.a
                var i = 0
                // A do-while runs its body before testing, which is why size > 0 is checked first.
                do {
                    val child = items[i] as H_2
                    val first = L(child)
                    if (first != null) result.add(first)
                    else I(child, result)
                } while (++i < size)
            }
        }

        /**
         * Same scan as L, except that an r0_2 is returned only when its q().b is true; one whose
         * flag is false is passed over and the scan continues.
         */
        @JvmStatic
        fun K(node: H_2): r0_2? {
            // When head.f() lacks bit 8, no node is examined and null is returned at once.
            val head = node.N0
            if ((head.f() and 8) != 0) {
                var child: Modifier.Node? = head.f as Modifier.Node?
                while (child != null) {
                    if ((child.b and 8) != 0) {
                        if (child is r0_2) {
                            if (child.q().b) return child
                        }
                    }
                    // The stop test comes after the current node was checked: when its c field
                    // lacks bit 8 the scan ends instead of following e to the next node.
                    if ((child.c and 8) == 0) break
                    child = child.e
                }
            }
            return null
        }

        /**
         * Scans the chain that starts at head.f and follows e links, returning the first node that
         * has bit 8 in its b field and is an r0_2, or null when none is found before the stop rule
         * ends the scan.
         */
        @JvmStatic
        fun L(node: H_2): r0_2? {
            val head = node.N0
            if ((head.f() and 8) != 0) {
                var child: Modifier.Node? = head.f as Modifier.Node?
                while (child != null) {
                    if ((child.b and 8) != 0) {
                        if (child is r0_2) return child
                    }
                    if ((child.c and 8) == 0) break
                    child = child.e
                }
            }
            return null
        }

        /**
         * Returns the e2.a_2 kept on view under a fixed tag key, creating and storing one on the
         * first call so later calls on the same view return that instance. If an object of another
         * type were stored under that key, the cast would throw ClassCastException.
         */
        @JvmStatic
        fun M(view: View): e2.a_2 {
            var state = view.getTag(2131296723) as e2.a_2?
            if (state == null) {
                state = e2.a_2()
                view.setTag(2131296723, state)
            }
            return state
        }

        /**
         * True only when the calling thread is the very Thread object of the main Looper (identity
         * comparison).
         */
        @JvmStatic
        fun N(): Boolean
        {
            return Looper.getMainLooper().thread === Thread.currentThread()
        }

        /**
         * Returns true only when rrect.e gives equal b and c and each of f, g and h gives that
         * same value for both b and c; four values that all give 8 for both pass, while one giving
         * b 8 and c 6 fails. The checks stop at the first mismatch.
         */
        @JvmStatic
        fun O(rrect: Q0.e_2): Boolean {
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

        /**
         * Passes every argument unchanged to ComposeInternals.lazyLayoutSemantics and returns the
         * modifier it gives back.
         */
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

        /**
         * Does nothing unless state.c(), state.d and state.g are all non-null; then passes value,
         * state.a, the layout's a, the coordinates, the session, state.b() and offsetMapping to
         * U9.b_2.i. The early returns sit inside both try blocks, so K0.i_2.o(previous) and then
         * snapshot.c() run, inner before outer, whether the method returns early, finishes or
         * throws.
         */
        @JvmStatic
        fun Q(state: K0_2, value: r1.H_2, offsetMapping: OffsetMapping) {
            val snapshot = E9.e_2.d()
            try {
                // previous is taken from snapshot.i() before any of state is read, and is handed
                // back to K0.i_2.o in the inner finally.
                val previous = snapshot.i()
                try {
                    val layoutResult = state.c() ?: return
                    val session = state.d ?: return
                    val layoutCoordinates = state.g ?: return
                    U9.b_2.i(value, state.a, layoutResult.a, layoutCoordinates, session, state.b(), offsetMapping)
                } finally {
                    K0.i_2.o(previous)
                }
            } finally {
                snapshot.c()
            }
        }

        @JvmStatic
        fun R(modifier: M0.o_2, offset: Xc.b_2<*, *>): M0.o_2 {
            return modifier.M(Z_2(offset, true))
        }

        @JvmStatic
        fun S(modifier: M0.o_2, offset: Float): M0.o_2 {
            return modifier.M(Y_2(offset, 0))
        }

        /**
         * When state.d is non-null, first passes state.r a value built by r1.H_2.a from state.c.a,
         * then tries to take that session out of the reference state.d.a.b with compareAndSet and,
         * on success, resets fields of the PlatformTextInputService in state.d.a.a and calls its a
         * with K_2.StopInput. state.d is set to null on every path, also when it was already null
         * or the reference held something else.
         */
        @JvmStatic
        fun T(state: K0_2) {
            val edSess = state.d
            if (edSess != null) {
                var oldVal = state.c
                val newVal = state.r
                newVal.invoke(r1.H_2.a(oldVal.a, null, 0L, 3))
                val baseInputAdapter = edSess.a
                val sessionRef = baseInputAdapter.b
                // compareAndSet is retried while the reference still holds edSess, so a failed
                // attempt that left edSess in place is tried again; once the reference holds
                // another object the loop ends and the input service is not touched.
                do {
                    if (sessionRef.compareAndSet(edSess, null)) {
                        val recordingState = (baseInputAdapter.a as PlatformTextInputService)
                        val currentInputSession = recordingState.c
                        // The adapter's c field is cleared only when it still equals
                        // currentInputSession.a, so a value set by a later session is left alone.
                        if (currentInputSession != null) {
                            val baseInputAdapter2 = currentInputSession.b
                            if (baseInputAdapter2.c == currentInputSession.a) {
                                baseInputAdapter2.c = null
                            }
                        }
                        // These three fields are reset before a(K_2.StopInput) is called, so that
                        // call already sees r1.G_2.e, r1.G_2.f and a null k.
                        recordingState.e = r1.G_2.e
                        recordingState.f = r1.G_2.f
                        recordingState.k = null
                        recordingState.a(K_2.StopInput)
                        break
                    }
                } while (sessionRef.get() === edSess)
            }
            state.d = null
        }

        /**
         * Between impl.V(15454635) and impl.q(false), obtains a J0.k_2 from c_2.A with an empty
         * key array and writes impl.k(r_2.a), cast to J0.n_2, into its c field on every call, not
         * only when the holder is new. composer must be a D_2 or the first cast throws
         * ClassCastException.
         */
        @JvmStatic
        fun W(composer: B0.m_2?): J0.k_2 {
            val impl = composer as D_2
            impl.V(15454635)
            val holder = c_2.A(arrayOfNulls<Any>(0), J0.k_2.d.k(), J0.l_2.a, impl, 4) as J0.k_2
            holder.c = impl.k(r_2.a) as J0.n_2
            impl.q(false)
            return holder
        }

        /**
         * Returns audioSettings.c, or 5 when it is -1, the value the log treats as not set; any
         * other value, in range or not, is returned as given and logged as provided.
         */
        @JvmStatic
        fun X(audioSettings: W.a_2): Int
        {
            var audioSource = audioSettings.c
            if (audioSource == -1)
            {
                audioSource = 5
                M5.o_2.m("AudioConfigUtil", "Using default AUDIO source: $audioSource")
            } else {
                M5.o_2.m("AudioConfigUtil", "Using provided AUDIO source: $audioSource")
            }
            return audioSource
        }

        /**
         * Same rule for the source format: -1 becomes 2, and every other value is returned
         * unchanged after being logged.
         */
        @JvmStatic
        fun Y(audioSettings: W.a_2): Int {
            var audioFormat = audioSettings.b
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

        /**
         * Runs runnable at once when already on the main thread; otherwise posts it to a new
         * Handler on the main Looper and throws IllegalStateException if post returns false. The
         * inline case completes before Z returns, the posted case only later.
         */
        @JvmStatic
        fun Z(runnable: Runnable)
        {
            if (N())
            {
                runnable.run()
            } else {
                E("Unable to post to main thread", Handler(Looper.getMainLooper()).post(runnable))
            }
        }

        /**
         * Scales baseBitrate by the channel-count and sample-rate ratios, then clamps it. Example:
         * base 128000, channels 1 of 2 and rates 22050 of 44100 give 128000 × 0.5 × 0.5 = 32000.
         * The product is a double truncated toward zero by toInt, so 31999.9 becomes 31999.
         */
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
            // Rational accepts a zero denominator: a zero base channel count or base rate gives an
            // infinite or NaN ratio, which toInt turns into Int.MAX_VALUE or Int.MIN_VALUE, or 0
            // for NaN, before the clamp below.
            val sampleRateRatio = Rational(settingConfigSampleRate, baseSampleRate)
            var targetBitrate = channelCountRatio.toDouble() * baseBitrate
            targetBitrate *= sampleRateRatio.toDouble()
            var targetBitrateInt = targetBitrate.toInt()

            // Format the calculation for printing
            val tag = "AudioConfigUtil"
            var debugMessage = ""
            // The debug text is built only when M5.o_2.w(tag) returns true; neither the clamp nor
            // the returned value depends on it.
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
                // Clamping is left out when bitrateRange equals W.a_2.f; otherwise Range.clamp
                // pulls, say, 32000 up to 48000 for a range [48000, 320000] and lowers values
                // above the upper bound to it.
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

        /**
         * Tries settingConfigSampleRate first, then each rate from Z.j_2.e in the order the
         * comparator W.u_2(settingConfigSampleRate, 1) gives them, and returns the first that lies
         * in sampleRateRange and for which AudioRecord.getMinBufferSize reports a positive size.
         * Each rejected rate is logged with its reason. If no candidate qualifies, 44100 is
         * returned without being checked against the range or the device.
         */
        @JvmStatic
        fun b0(sampleRateRange: Range<Int>, channelCount: Int, sourceFormat: Int, settingConfigSampleRate: Int): Int
        {
            var sampleRate: Int
            var commonSampleRates: MutableList<Int>? = null
            var sampleRateIndex = 0
            sampleRate = settingConfigSampleRate
            val tag = "AudioConfigUtil"
            // The loop ends either through the return on success or through the break once the
            // candidate list is used up; the setting is tried a second time if it also appears in
            // that list.
            while (true)
            {
                // Check for valid sample rate
                if (sampleRateRange.contains(sampleRate))
                {
                    // A rate or channel count of zero or less does not reach the buffer query and
                    // is logged as unsupported.
                    if (sampleRate > 0 && channelCount > 0)
                    {
                        // Every count other than 1, including counts above 2, is queried as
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
                // The candidate list is built only after the first rejection and only once per
                // call; it is copied into a new ArrayList, so sorting leaves Z.j_2.e as it was.
                if (commonSampleRates == null) {
                    M5.o_2.m(tag,
                        "Trying common sample rates in proximity order to target " + settingConfigSampleRate + "Hz")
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
            return 44100
        }

        /**
         * Returns null for a null bundle or for one that throws BadParcelableException while
         * unparcelling, and otherwise the same Bundle instance. d_2's class loader is set on the
         * caller's bundle before the read, and that setting stays on the bundle even when null is
         * returned.
         */
        @JvmStatic
        fun c0(src: Bundle?): Bundle? {
            if (src == null) return null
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

        /**
         * Resolves the arguments of a clickable container and passes them to i2.c with the content
         * wrapped by Y0.c_2.u. dirty holds one 3-bit slot per parameter, slot n at bits 3n+1 to
         * 3n+3, with bit 0 from changed: onClick 0xe, modifier 0x70, enabled 0x380, shape 0x1c00,
         * colors 0xe000, elevation 0x70000, border 0x380000, contentPadding 0x1c00000,
         * interactionSource 0xe000000 and content 0x70000000. A slot already nonzero in changed is
         * kept.
         */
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
            var modifier = modifier
            var enabled = enabled
            var shape = shape
            var colors = colors
            var elevation = elevation
            var border = border
            var contentPadding = contentPadding
            var interactionSource = interactionSource
            // composer must be a D_2 or this cast throws ClassCastException; the same holds in
            // every composable here.
            val impl = composer as D_2
            impl.W(650121315)
            // Slot 0 example: with defaults bit 1 set it becomes 6; with that bit clear and slot 0
            // of changed empty it becomes 4 if impl.g(onClick) returns true and 2 if not; a
            // nonzero slot in changed is kept as is.
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (impl.g(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.e(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.f(enabled)) 256 else 128)
            }
            // shape, colors and elevation get their defaults from calls that use impl, so a
            // defaulted one is marked 2 here instead of 6, and its slot is cleared to 0 once the
            // default is computed below.
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && impl.e(shape)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && impl.e(colors)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && impl.e(elevation)) 131072 else 65536)
            }
            val borderDefault = defaults and 0x40
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (impl.e(border)) 1048576 else 524288)
            }
            val paddingDefault = defaults and 0x80
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (impl.e(contentPadding)) 8388608 else 4194304)
            }
            val interactionDefault = defaults and 0x100
            if (interactionDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (impl.e(interactionSource)) 67108864 else 33554432)
            }
            if ((defaults and 0x200) != 0) {
                dirty = dirty or 805306368
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (impl.g(content)) 536870912 else 268435456)
            }
            // 0x5b6db6db keeps bit 0 plus the low and high bit of each slot, and 306783378 is
            // 0x12492492, the low bit alone in all ten slots. The test holds only when bit 0 is
            // clear and every slot is 2 or 6, and then impl.P() is called instead of the body when
            // impl.x() is true. A slot at 4, such as a changed onClick, or at 0 makes the masked
            // value differ.
            if ((dirty and 0x5b6db6db) == 306783378 && impl.x()) {
                impl.P()
            } else {
                impl.R()
                // When bit 0 of changed is set and impl.w() is false, the incoming values are
                // kept: impl.P() is called and only the slots of defaulted shape, colors and
                // elevation are cleared, with no default recomputed.
                if ((changed and 1) != 0 && !impl.w()) {
                    impl.P()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    // Otherwise each defaulted argument gets its value here: constants for
                    // modifier, enabled, border and contentPadding, and values that depend on impl
                    // for shape, colors, elevation and interactionSource.
                    if (modifierDefault != 0) {
                        modifier = M0.l_2.a
                    }
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if ((defaults and 8) != 0) {
                        impl.V(-1234923021)
                        shape = h1_2.a(A0.i_2.b, impl)
                        impl.q(false)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        impl.V(-339300779)
                        val containerColor = z0.G_2.e(20, impl)
                        val contentColor = z0.G_2.e(A0.i_2.h, impl)
                        val disabledContainerColor = R0.s_2.b(z0.G_2.e(A0.i_2.c, impl), 0.12f)
                        val disabledContentColor = R0.s_2.b(z0.G_2.e(A0.i_2.e, impl), 0.38f)
                        colors = z0.r_2(containerColor, contentColor, disabledContainerColor, disabledContentColor)
                        impl.q(false)
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        impl.V(1827791191)
                        elevation = z0.x_2(A0.i_2.a, A0.i_2.i, A0.i_2.f, A0.i_2.g, A0.i_2.d)
                        impl.q(false)
                        dirty = dirty and 0x70000.inv()
                    }
                    if (borderDefault != 0) {
                        border = null
                    }
                    if (paddingDefault != 0) {
                        contentPadding = z0.s_2.a
                    }
                    if (interactionDefault != 0) {
                        impl.V(-492369756)
                        val slot = impl.A()
                        // A new source comes from W.N_2.m only when impl.A() returns the B0.l_2.a
                        // sentinel; any other object it returns is used as is.
                        val remembered = if (slot === B0.l_2.a) W.N_2.m(impl) else slot
                        impl.q(false)
                        interactionSource = remembered as n0.m_2
                    }
                }
                impl.r()
                // enabledBits moves enabled's slot from 0x380 down to slot 0, (dirty shr 21) and
                // 0x70 moves interactionSource from 0xe000000 to slot 1, and shifted and 0x380
                // moves elevation from 0x70000 to slot 2. This matches enabled and
                // interactionSource as the first two arguments of elevation.a.
                val enabledBits = (dirty shr 6) and 0xe
                val shifted = dirty shr 9
                // By here colors is either the caller's or the default built above; a null colors
                // passed with defaults bit 0x10 clear makes !! throw NullPointerException.
                val buttonColors = colors!!
                impl.V(-754887434)
                // enabled picks colors.a for the container and colors.b for the content, and
                // disabled picks colors.c and colors.d; each goes through t9.i_2.f and the
                // resulting R0.s_2's a is taken.
                val containerColor = (t9.i_2.f(if (enabled) buttonColors.a else buttonColors.c, impl, false) as R0.s_2).a
                impl.V(-360303250)
                val contentColor = (t9.i_2.f(if (enabled) buttonColors.b else buttonColors.d, impl, false) as R0.s_2).a
                impl.V(823569249)
                val shadowState: k0.m_2?
                if (elevation == null) {
                    shadowState = null
                } else {
                    val flags = enabledBits or ((dirty shr 21) and 0x70) or (shifted and 0x380)
                    impl.V(-2045116089)
                    shadowState = elevation.a(enabled, interactionSource!!, impl, (flags and 0x380) or ((flags and 0xe) or (flags and 0x70)))
                    impl.q(false)
                }
                impl.q(false)
                // With a null elevation both elevations are 0f and elevation.a is never called;
                // otherwise elevation.a is called twice with the same flags under different impl.V
                // keys, and each result's b value is read as x1.d_2 and its a taken.
                val shadowElevation = if (shadowState != null) (shadowState.b.getValue() as x1.d_2).a else 0f
                impl.V(823569344)
                val tonalState: k0.m_2?
                if (elevation == null) {
                    tonalState = null
                } else {
                    val flags = enabledBits or ((dirty shr 21) and 0x70) or (shifted and 0x380)
                    impl.V(-423890235)
                    tonalState = elevation.a(enabled, interactionSource!!, impl, (flags and 0x380) or ((flags and 0xe) or (flags and 0x70)))
                    impl.q(false)
                }
                impl.q(false)
                val tonalElevation = if (tonalState != null) (tonalState.b.getValue() as x1.d_2).a else 0f
                // dirty is repacked into i2.c's argument order: onClick, enabled and shape keep
                // slots 0, 2 and 3, border moves from slot 6 to slot 8 through shl 6, and
                // interactionSource moves from slot 8 to slot 9 through shl 3. The remaining slots
                // are left 0, because their arguments are new values such as the wrapped modifier
                // and the picked colors.
                i2.c(
                    onClick, c_2.C(modifier, false, y_2.a), enabled, shape, containerColor, contentColor,
                    tonalElevation, shadowElevation, border, interactionSource,
                    Y0.c_2.u(impl, 956488494, v0.b_2(contentColor, contentPadding, content, dirty, 2)), impl,
                    (dirty and 0xe) or (dirty and 0x380) or (dirty and 0x1c00) or ((dirty shl 6) and 0xe000000)
                            or ((dirty shl 3) and 0x70000000),
                    0
                )
            }
            // The A_2 stored on impl.s()'s object carries the original changed and defaults, not
            // dirty; its last argument is 0 here, 1 in k, 2 in o and 3 in q.
            val restart = impl.s()
            if (restart != null) {
                restart.d = A_2(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, changed, defaults, 0)
            }
        }

        /**
         * Resolves a text field's arguments, obtains its helper objects (creating each when
         * impl.A() returns the B0.l_2.a sentinel), syncs value into state's processor, assembles
         * the focus, key, pointer, tap, semantics, cursor, draw and magnifier modifiers, and
         * passes the result to h. value through maxLines use dirty, with slots laid out as in f.
         * minLines, imeOptions, keyboardActions, enabled, readOnly and decorationBox use dirty1,
         * from slot 0 at 0xe to slot 5 at 0x70000.
         */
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
            var modifier = modifier
            var textStyle = textStyle
            var visualTransformation = visualTransformation
            var onTextLayout = onTextLayout
            var interactionSource = interactionSource
            var cursorBrush = cursorBrush
            var softWrap = softWrap
            var maxLines = maxLines
            var minLines = minLines
            var imeOptions = imeOptions
            var keyboardActions = keyboardActions
            var enabled = enabled
            var readOnly = readOnly
            var decorationBox = decorationBox
            val impl = composer as D_2
            impl.W(-958708118)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (impl.e(value)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.g(onValueChange)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.e(modifier)) 256 else 128)
            }
            val styleDefault = defaults and 8
            if (styleDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (impl.e(textStyle)) 2048 else 1024)
            }
            val transformationDefault = defaults and 0x10
            if (transformationDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (impl.e(visualTransformation)) 16384 else 8192)
            }
            val layoutDefault = defaults and 0x20
            if (layoutDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (impl.g(onTextLayout)) 131072 else 65536)
            }
            val interactionDefault = defaults and 0x40
            if (interactionDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (impl.e(interactionSource)) 1048576 else 524288)
            }
            val brushDefault = defaults and 0x80
            if (brushDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (impl.e(cursorBrush)) 8388608 else 4194304)
            }
            val softWrapDefault = defaults and 0x100
            if (softWrapDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (impl.f(softWrap)) 67108864 else 33554432)
            }
            val maxLinesDefault = defaults and 0x200
            if (maxLinesDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (impl.c(maxLines)) 536870912 else 268435456)
            }
            val minLinesDefault = defaults and 0x400
            // dirty1 starts from changed1. minLines' slot 0 becomes 6 when it is defaulted;
            // otherwise, when changed1 leaves that slot empty, it becomes 4 or 2 from
            // impl.c(minLines).
            var dirty1 = if (minLinesDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 0xe) == 0) {
                changed1 or (if (impl.c(minLines)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x70) == 0) {
                // imeOptions is marked 2 when it is defaulted, and its slot is cleared once the
                // default is set, the same treatment f gives its impl-dependent defaults.
                dirty1 = dirty1 or (if ((defaults and 0x800) == 0 && impl.e(imeOptions)) 32 else 16)
            }
            val actionsDefault = defaults and 0x1000
            if (actionsDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x380) == 0) {
                dirty1 = dirty1 or (if (impl.e(keyboardActions)) 256 else 128)
            }
            val enabledDefault = defaults and 0x2000
            if (enabledDefault != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0x1c00) == 0) {
                dirty1 = dirty1 or (if (impl.f(enabled)) 2048 else 1024)
            }
            val readOnlyDefault = defaults and 0x4000
            if (readOnlyDefault != 0) {
                dirty1 = dirty1 or 0x6000
            } else if ((changed1 and 0xe000) == 0) {
                // The test is written negated, but the outcome matches the other slots: 16384,
                // which is 4 in slot 4, when impl.f(readOnly) is true, and 8192 otherwise.
                dirty1 = dirty1 or (if (!impl.f(readOnly)) 8192 else 16384)
            }
            val decorationDefault = defaults and 0x8000
            if (decorationDefault != 0) {
                dirty1 = dirty1 or 0x30000
            } else if ((changed1 and 0x70000) == 0) {
                dirty1 = dirty1 or (if (impl.g(decorationBox)) 131072 else 65536)
            }
            // The body is left out only when both words pass: 74898 is 0x12492, the low bit of
            // each of dirty1's six slots, checked under the mask 0x5b6db.
            if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x5b6db) == 74898 && impl.x()) {
                impl.P()
            } else {
                impl.R()
                // As in f, a set bit 0 with impl.w() false keeps the incoming values; only
                // imeOptions' slot is cleared if it was defaulted.
                if ((changed and 1) != 0 && !impl.w()) {
                    impl.P()
                    if ((defaults and 0x800) != 0) {
                        dirty1 = dirty1 and 0x70.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifier = M0.l_2.a
                    }
                    if (styleDefault != 0) {
                        textStyle = B_2.d
                    }
                    if (transformationDefault != 0) {
                        visualTransformation = S_2.b
                    }
                    if (layoutDefault != 0) {
                        onTextLayout = w_2.a
                    }
                    if (interactionDefault != 0) {
                        interactionSource = null
                    }
                    if (brushDefault != 0) {
                        cursorBrush = O_2(R0.s_2.g)
                    }
                    if (softWrapDefault != 0) {
                        softWrap = true
                    }
                    if (maxLinesDefault != 0) {
                        // The default line limit is unbounded; with maxLines at Int.MAX_VALUE the
                        // orientation below is always vertical.
                        maxLines = Int.MAX_VALUE
                    }
                    if (minLinesDefault != 0) {
                        minLines = 1
                    }
                    if ((defaults and 0x800) != 0) {
                        imeOptions = r1.m_2.f
                        dirty1 = dirty1 and 0x70.inv()
                    }
                    if (actionsDefault != 0) {
                        keyboardActions = v0.c0_2.g
                    }
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if (readOnlyDefault != 0) {
                        readOnly = false
                    }
                    if (decorationDefault != 0) {
                        decorationBox = v_2.a
                    }
                }
                impl.r()
                // The FocusRequester is created and stored with h0 only when impl.A() returns the
                // sentinel; otherwise the object impl.A() returns is cast and used.
                impl.V(-492369756)
                var focusSlot = impl.A()
                val empty = B0.l_2.a
                if (focusSlot === empty) {
                    focusSlot = FocusRequester()
                    impl.h0(focusSlot)
                }
                impl.q(false)
                val focusRequester = focusSlot as FocusRequester
                impl.V(-55012947)
                // Fields that are disabled or read-only get a null TextInputService, and that null
                // is what v0.E_2 and k0.a_2 receive.
                val textInputService = if (enabled && !readOnly) impl.k(g1.j0_2.l) as TextInputService else null
                impl.q(false)
                val density = impl.k(g1.j0_2.e) as x1.b_2
                val fontFamilyResolver = impl.k(g1.j0_2.h) as FontFamily.Resolver
                val selectionBackground = (impl.k(app.dispatch3.J_2.a) as TextSelectionColors).b
                val focusManager = impl.k(g1.j0_2.f) as FocusManager
                // Horizontal needs all three tests: maxLines 1, softWrap false and imeOptions.a
                // true give Horizontal. With the default softWrap true, even maxLines 1 gives
                // Vertical. imeOptions!! is reached only when the first two tests pass.
                val orientation = if (maxLines == 1 && !softWrap && imeOptions!!.a) {
                    j0_2.Horizontal
                } else {
                    j0_2.Vertical
                }
                // orientation is the key array for c_2.A and also goes into the I_2 factory, which
                // is rebuilt when impl.e(orientation) returns true.
                val keys = arrayOf<Any?>(orientation)
                val saver = I0_2.f.k()
                impl.V(1157296644)
                val orientationChanged = impl.e(orientation)
                var positionFactory = impl.A()
                if (orientationChanged || positionFactory === empty) {
                    positionFactory = I_2(orientation, 6)
                    impl.h0(positionFactory)
                }
                impl.q(false)
                val scrollerPosition = c_2.A(keys, saver, positionFactory as Function0<*>, impl, 4) as I0_2
                impl.V(511388516)
                // The non-short-circuit `or` makes both impl.e calls run on every pass, so neither
                // comparison is dropped when the first already reports a change.
                val transformInputsChanged = impl.e(value) or impl.e(visualTransformation)
                var transformedSlot = impl.A()
                val text = value.a
                if (transformInputsChanged || transformedSlot === empty) {
                    val filtered = P0_2.a(visualTransformation, text)
                    val composition = value.c
                    if (composition != null) {
                        // Underline the composing region in the transformed text.
                        val builder = l1.c_2(filtered.a)
                        val underline = l1.w_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, w1.m_2.c,
                                null, 12287)
                        // composition.a packs the composing range into one Long, start in the high
                        // 32 bits and end in the low 32: 0x0000000300000007 gives 3 and 7, each
                        // mapped through offsetMapping.b before the underline style is added over
                        // that span.
                        val range = composition.a
                        val offsetMapping = filtered.b
                        builder.a(underline, offsetMapping.b((range shr 32).toInt()), offsetMapping.b((range and 0xffffffffL).toInt()))
                        transformedSlot = Q_2(builder.e(), offsetMapping)
                    } else {
                        transformedSlot = filtered
                    }
                    impl.h0(transformedSlot)
                }
                impl.q(false)
                val transformed = transformedSlot as Q_2
                val visualText = transformed.a
                // A missing recompose scope throws IllegalStateException; otherwise the lowest bit
                // of its a field is set.
                val recomposeScope = impl.v() ?: throw IllegalStateException("no recompose scope found")
                recomposeScope.a = recomposeScope.a or 1
                impl.V(-492369756)
                var stateSlot = impl.A()
                if (stateSlot === empty) {
                    // K0_2 is built only on the pass where impl.A() returns the sentinel, from
                    // that pass's visual text, style, softWrap, density and font resolver; after
                    // that, only the fields assigned below change.
                    stateSlot = K0_2(p0_2(visualText, textStyle, 0, 0, softWrap, 0, density, fontFamilyResolver, 300), recomposeScope)
                    impl.h0(stateSlot)
                }
                impl.q(false)
                val state = stateSlot as K0_2
                // These assignments run on every pass, including the one that created state, so
                // its callback, selection color, action runner and text follow the latest
                // arguments.
                state.q = onValueChange
                state.t.f(selectionBackground)
                val actionRunner = state.p
                actionRunner.a = keyboardActions
                actionRunner.b = focusManager
                actionRunner.c = state.d
                // state.i gets the raw text of value, not the visually transformed text.
                state.i = text
                val layoutState = v0.N_2.b(state.a, visualText, textStyle, density, fontFamilyResolver, softWrap, 1,
                        Int.MAX_VALUE, 1, Mc.v_2.a)
                // This is a reference comparison: state.o becomes true only when v0.N_2.b returns
                // an object other than state.a, and nothing in g sets it back to false. t() uses
                // the layout only while o is false.
                if (state.a !== layoutState) {
                    state.o = true
                }
                state.a = layoutState
                val session = state.d
                val processor = state.c
                val bufferComposition = processor.b.c()
                var newValue = value
                val composition = value.c
                val compositionChanged = composition != bufferComposition
                // == on the text calls equals, so equal content counts as the same text even when
                // it is a different object.
                val sameText = processor.a.a == text
                val selection = value.b
                var textReset = false
                var selectionChanged = false
                // There are three outcomes. Different text replaces processor.b with a new r1.i_2
                // built from text and selection (textReset). The same text with a selection that
                // l1.A_2.a does not match moves the selection within processor.b
                // (selectionChanged). Otherwise processor.b's text and selection are left alone.
                if (!sameText) {
                    processor.b = r1.i_2(text, selection)
                    textReset = true
                } else if (!l1.A_2.a(processor.a.b, selection)) {
                    processor.b.f(l1.A_2.d(selection), l1.A_2.c(selection))
                    selectionChanged = true
                }
                // A null composition sets processor.b's d and e to -1; a composition whose range
                // l1.A_2.b rejects is written into processor.b through e with that range's start
                // and end.
                if (composition == null) {
                    val buffer = processor.b
                    buffer.d = -1
                    buffer.e = -1
                } else {
                    val compositionRange = composition.a
                    if (!l1.A_2.b(compositionRange)) {
                        processor.b.e(l1.A_2.d(compositionRange), l1.A_2.c(compositionRange))
                    }
                }
                // && binds tighter than ||, so this reads textReset || (!selectionChanged &&
                // compositionChanged). A text reset, or a composition change without a selection
                // change, clears d and e and stores r1.H_2.a(value, null, 0L, 3) instead of value.
                if (textReset || !selectionChanged && compositionChanged) {
                    val buffer = processor.b
                    buffer.d = -1
                    buffer.e = -1
                    newValue = r1.H_2.a(value, null, 0L, 3)
                }
                // processor.a is replaced before session.b is called, and session.b receives the
                // old value first and the new one second.
                val oldValue = processor.a
                processor.a = newValue
                if (session != null) {
                    session.b(oldValue, newValue)
                }
                impl.V(-492369756)
                var undoSlot = impl.A()
                if (undoSlot === empty) {
                    undoSlot = N0_2()
                    impl.h0(undoSlot)
                }
                impl.q(false)
                val undoManager = undoSlot as N0_2
                val currentTimeMillis = System.currentTimeMillis()
                // Example with f false: if the last snapshot was at e = 10000 and now is 14000,
                // then 14000 > 15000 is false and nothing is recorded; at 15001 value is recorded
                // and e becomes 15001. A null e counts as 0, so the first pass records. With f
                // true, the time test is bypassed and every pass records.
                if (!undoManager.f) {
                    val lastSnapshot = undoManager.e
                    // Snapshots are taken at most every five seconds.
                    if (currentTimeMillis > (lastSnapshot ?: 0L) + 5000) {
                        undoManager.e = currentTimeMillis
                        undoManager.a(value)
                    }
                } else {
                    undoManager.e = currentTimeMillis
                    undoManager.a(value)
                }
                impl.V(-492369756)
                var managerSlot = impl.A()
                if (managerSlot === empty) {
                    managerSlot = w0.B_2(undoManager)
                    impl.h0(managerSlot)
                }
                impl.q(false)
                val manager = managerSlot as w0.B_2
                val offsetMapping = transformed.b
                // manager is built once around undoManager, but its mapping, value callback,
                // state, current value, platform objects, haptics, focus requester and editable
                // flag are overwritten on every pass.
                manager.b = offsetMapping
                manager.c = state.r
                manager.d = state
                manager.e.setValue(value)
                manager.f = impl.k(g1.j0_2.d) as f0_2
                manager.g = impl.k(g1.j0_2.n) as H0_2
                manager.h = impl.k(g1.j0_2.i) as HapticFeedback
                manager.i = focusRequester
                val editable = !readOnly
                manager.j.setValue(editable)
                impl.V(773894976)
                impl.V(-492369756)
                val scopeSlot = impl.A()
                // When impl.A() returns the sentinel, the holder comes from F_2.f over
                // E_2.y(impl); either way its a field is the scope that v0.E_2 receives.
                val scopeHolder = if (scopeSlot === empty) F_2.f(E_2.y(impl), impl) else scopeSlot
                impl.q(false)
                val coroutineScope = (scopeHolder as M_2).a
                impl.q(false)
                impl.V(-492369756)
                var requesterSlot = impl.A()
                if (requesterSlot === empty) {
                    requesterSlot = s0.h_2()
                    impl.h0(requesterSlot)
                }
                impl.q(false)
                val bringIntoViewRequester = requesterSlot as BringIntoViewRequester
                val base: M0.o_2 = M0.l_2.a
                var magnifier: M0.o_2 = base
                val focusCallback = v0.E_2(state, textInputService, value, imeOptions, offsetMapping, manager,
                        coroutineScope, bringIntoViewRequester)
                val focusModifier = g0_2.a(interactionSource,
                        androidx.compose.ui.focus.a_2.u(androidx.compose.ui.focus.a_2.k(base, focusRequester), focusCallback),
                        enabled)
                impl.V(-55008430)
                if (enabled && !readOnly) {
                    E_2.b(state, x_2(state, 0), impl)
                }
                impl.q(false)
                val observer = manager.q
                // A disabled field gets base in place of both the pointer modifier and the tap
                // modifier, so neither manager.q nor tapHandler is attached; when enabled, tap
                // comes first and pointer second in selectionModifier.
                val pointerModifier = if (enabled) a1.K_2.b(base, observer, w0_2(observer, null)) else base
                val tapHandler = v0.F_2(state, focusRequester, readOnly, manager, offsetMapping)
                val inspectorInfo = g1.r_2.K0
                val tapModifier = if (enabled) C_2.z(base, inspectorInfo, j0.r_2(2, tapHandler, interactionSource)) else base
                val selectionModifier = tapModifier.M(pointerModifier)
                val drawModifier = androidx.compose.ui.draw.a_2.d(base, g_2(state, value, offsetMapping, 9))
                val positionedModifier = androidx.compose.ui.layout.a_2.k(base,
                        v0.F_2(state, manager, offsetMapping, value, enabled))
                val semanticsModifier = c_2.C(base, true,
                        v0.J_2(imeOptions, transformed, value, enabled, readOnly, state, offsetMapping, manager, focusRequester))
                // The cursor modifier is built only for fields that are enabled and not read-only;
                // all others get base.
                val showCursor = enabled && !readOnly
                val cursorModifier = if (showCursor) {
                    C_2.z(base, inspectorInfo, t0_2(cursorBrush, state, value, offsetMapping, 0))
                } else {
                    base
                }
                E_2.b(manager, V.d_2(manager, 19), impl)
                E_2.b(imeOptions, k0.a_2(textInputService, state, value, imeOptions, 3), impl)
                val singleLine = maxLines == 1
                val stateValueChange = state.r
                val keyModifier = C_2.z(base, inspectorInfo,
                        z0_2(state, manager, value, editable, singleLine, offsetMapping, undoManager, stateValueChange))
                // The chain order is: the caller's modifier, focus, the preview key handlers p_2
                // with 15 and then 13, the key modifier, scrolling through v0.H0_2, selection,
                // semantics, and finally the layout wrapper with x_2(state, 1). modifier!! throws
                // if null is passed while its defaults bit is clear.
                val focusedModifier = modifier!!.M(focusModifier)
                val previewKeyHandler = p_2(15, focusManager, state)
                val withPreviewKeys = focusedModifier.M(OnPreviewKeyEvent(previewKeyHandler))
                val selectionKeyHandler = p_2(13, state, manager)
                val withKeys = withPreviewKeys.M(OnPreviewKeyEvent(selectionKeyHandler)).M(keyModifier)
                val decoratedModifier = androidx.compose.ui.layout.a_2.k(
                        C_2.z(withKeys, inspectorInfo, v0.H0_2(scrollerPosition, enabled, interactionSource))
                                .M(selectionModifier).M(semanticsModifier),
                        x_2(state, 1))
                // Handles and the magnifier need enabled and state.b() to be true. The magnifier
                // also needs SDK 28 or later: at SDK 28 magnifierSupport.a must be true or
                // magnifierSupport must be l0.K0_2.c, while from SDK 29 on it is always added.
                val showHandles = enabled && state.b()
                if (showHandles) {
                    val magnifierSupport = l0.K0_2.d
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28 && (magnifierSupport.a || magnifierSupport == l0.K0_2.c || sdk >= 29)) {
                        magnifier = C_2.z(magnifier, inspectorInfo, s0.i_2(manager, 4))
                    }
                }
                // dirty1 is passed whole into v0.C_2 together with the modifiers built above, the
                // scroller position and the flags decided here.
                val decoration = v0.C_2(decorationBox, dirty1, state, textStyle, minLines, maxLines, scrollerPosition,
                        value, visualTransformation, cursorModifier, drawModifier, positionedModifier, magnifier,
                        bringIntoViewRequester, manager, showHandles, readOnly, onTextLayout, offsetMapping, density)
                h(decoratedModifier, manager, Y0.c_2.u(impl, -374338080, decoration), impl, 448)
            }
            val restart = impl.s()
            if (restart != null) {
                restart.d = v0.h_2(value, onValueChange, modifier, textStyle, visualTransformation, onTextLayout,
                        interactionSource, cursorBrush, softWrap, maxLines, minLines, imeOptions, keyboardActions, enabled,
                        readOnly, decorationBox, changed, changed1, defaults)
            }
        }

        /** The same for a Kotlin function type (app.lazy.ComposeContentLambda's kind 2, the restart). */
        @JvmStatic
        @JvmName("hContent")
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "UNCHECKED_CAST")
        fun h(modifier: M0.o_2, manager: w0.B_2, content: kotlin.Function2<B0.m_2, Int, Unit>, composer: B0.m_2?, changed: Int) =
            h(modifier, manager, content as Function2<*, *, *>, composer, changed)

        /**
         * Wraps content for g. It takes a measure policy from t_2.c(M0.a_2.a, true) and reads
         * density, layout direction and view configuration through impl.k. Then, after impl.Y(),
         * it calls impl.l(f1.l_2.b) when impl.L is true and impl.j0() otherwise, stores policy,
         * density and direction through E_2.M under the f1.l_2 keys, and calls c_2.a with manager
         * and content.
         */
        @JvmStatic
        fun h(modifier: M0.o_2, manager: w0.B_2, content: Function2<*, *, *>, composer: B0.m_2?, changed: Int) {
            val impl = composer as D_2
            impl.W(-20551815)
            impl.V(733328855)
            val measurePolicy = t_2.c(M0.a_2.a, true, impl)
            impl.V(-1323940314)
            val density = impl.k(g1.j0_2.e) as x1.b_2
            val layoutDirection = impl.k(g1.j0_2.k) as x1.j_2
            val viewConfiguration = impl.k(g1.j0_2.p) as ViewConfiguration
            val constructor = f1.l_2.b
            val skippableContent = androidx.compose.ui.layout.a_2.j(modifier)
            // Every bit taken from changed is shifted beyond the final 0x1c00 mask (bits from 0xe
            // end up at bits 13 to 15), so packed is 6 for any changed, and (packed shr 3) and
            // 0x70, which W.N_2.p receives, is 0.
            val packed = (((((((changed and 0xe) or 0x180) shl 3) and 0x70) shl 9) and 0x1c00) or 6)
            if (impl.a !is B0.e_2) {
                E_2.C()
            }
            impl.Y()
            if (impl.L) {
                impl.l(constructor)
            } else {
                impl.j0()
            }
            impl.x = false
            E_2.M(impl, measurePolicy, f1.l_2.e)
            E_2.M(impl, density, f1.l_2.d)
            E_2.M(impl, layoutDirection, f1.l_2.f)
            W.N_2.p((packed shr 3) and 0x70, skippableContent, F_2.g(impl, viewConfiguration, f1.l_2.g, impl), impl,
                    2058660585)
            // content's slot 2 of changed (0x380) moves to slot 1 through shr 3, and 8 is set in
            // slot 0 for manager; with g's 448 this gives 0x30 or 8 = 56.
            c_2.a(manager, content, impl, ((changed shr 3) and 0x70) or 8)
            impl.q(false)
            impl.q(true)
            impl.q(false)
            impl.q(false)
            val restart = impl.s()
            if (restart != null) {
                restart.d = app.lazy.F_2(changed, 2, modifier, manager, content)
            }
        }

        /**
         * Fills k's own defaults and calls f with defaults 0: shape from h1_2.a(A0.l_2.b), colors
         * from z0.s_2.a(0L, 0L, impl, 15), and an elevation whose last value is 0f. Like f, it
         * defaults to no border, z0.s_2.a padding and an interaction source from W.N_2.m. Slots of
         * constant defaults reach f as 6, and slots cleared after an impl-dependent default reach
         * it as 0, so f compares those arguments itself.
         */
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
            var modifier = modifier
            var enabled = enabled
            var shape = shape
            var colors = colors
            var elevation = elevation
            var border = border
            var contentPadding = contentPadding
            var interactionSource = interactionSource
            val impl = composer as D_2
            impl.W(-1717924381)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (impl.g(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.e(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.f(enabled)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && impl.e(shape)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && impl.e(colors)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && impl.e(elevation)) 131072 else 65536)
            }
            val borderDefault = defaults and 0x40
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (impl.e(border)) 1048576 else 524288)
            }
            val paddingDefault = defaults and 0x80
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (impl.e(contentPadding)) 8388608 else 4194304)
            }
            val interactionDefault = defaults and 0x100
            if (interactionDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (impl.e(interactionSource)) 67108864 else 33554432)
            }
            if ((defaults and 0x200) != 0) {
                dirty = dirty or 805306368
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (impl.g(content)) 536870912 else 268435456)
            }
            // Same test as in f: bit 0 clear, all ten slots 2 or 6, and impl.x() true.
            if ((dirty and 0x5b6db6db) == 306783378 && impl.x()) {
                impl.P()
            } else {
                impl.R()
                if ((changed and 1) != 0 && !impl.w()) {
                    impl.P()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifier = M0.l_2.a
                    }
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if ((defaults and 8) != 0) {
                        impl.V(-886584987)
                        shape = h1_2.a(A0.l_2.b, impl)
                        impl.q(false)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        colors = z0.s_2.a(0L, 0L, impl, 15)
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        impl.V(5982871)
                        elevation = z0.x_2(A0.l_2.a, A0.l_2.h, A0.l_2.e, A0.l_2.f, 0f)
                        impl.q(false)
                        dirty = dirty and 0x70000.inv()
                    }
                    if (borderDefault != 0) {
                        border = null
                    }
                    if (paddingDefault != 0) {
                        contentPadding = z0.s_2.a
                    }
                    if (interactionDefault != 0) {
                        impl.V(-492369756)
                        val slot = impl.A()
                        val remembered = if (slot === B0.l_2.a) W.N_2.m(impl) else slot
                        impl.q(false)
                        interactionSource = remembered as n0.m_2
                    }
                }
                impl.r()
                // ORing all ten slot masks drops only bit 0 and bit 31, so f's (changed and 1)
                // test sees 0 and, with defaults 0, f applies no defaults of its own.
                f(
                    onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                    content, impl,
                    (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000)
                            or (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000)
                            or (dirty and 0xe000000) or (dirty and 0x70000000),
                    0
                )
            }
            val restart = impl.s()
            if (restart != null) {
                restart.d = A_2(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, changed, defaults, 1)
            }
        }

        /**
         * Fills the grid's defaults, builds the slot function from columns, horizontalArrangement
         * and contentPadding, and passes everything to p7.a_2.f with a fixed true as its sixth
         * argument. Slots: columns 0xe, modifier 0x70, state 0x380, contentPadding 0x1c00,
         * reverseLayout 0xe000, verticalArrangement 0x70000, horizontalArrangement 0x380000,
         * flingBehavior 0x1c00000, userScrollEnabled 0xe000000, content 0x70000000. A defaulted
         * state, verticalArrangement or flingBehavior is marked 2 and cleared later.
         */
        @JvmStatic
        fun n(
            columns: GridCells,
            modifier: M0.o_2?,
            state: LazyGridState?,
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
            var modifier = modifier
            var state = state
            var contentPadding = contentPadding
            var reverseLayout = reverseLayout
            var verticalArrangement = verticalArrangement
            var horizontalArrangement = horizontalArrangement
            var flingBehavior = flingBehavior
            var userScrollEnabled = userScrollEnabled
            val impl = composer as D_2
            impl.W(1485410512)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (impl.e(columns)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.e(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && impl.e(state)) 256 else 128)
            }
            val paddingDefault = defaults and 8
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (impl.e(contentPadding)) 2048 else 1024)
            }
            val reverseDefault = defaults and 0x10
            if (reverseDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (impl.f(reverseLayout)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && impl.e(verticalArrangement)) 131072 else 65536)
            }
            val horizontalDefault = defaults and 0x40
            if (horizontalDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (impl.e(horizontalArrangement)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if ((defaults and 0x80) == 0 && impl.e(flingBehavior)) 8388608 else 4194304)
            }
            val scrollDefault = defaults and 0x100
            if (scrollDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (impl.f(userScrollEnabled)) 67108864 else 33554432)
            }
            if ((defaults and 0x200) != 0) {
                dirty = dirty or 805306368
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (impl.g(content)) 536870912 else 268435456)
            }
            if ((dirty and 0x5b6db6db) == 306783378 && impl.x()) {
                impl.P()
            } else {
                impl.R()
                val empty = B0.l_2.a
                if ((changed and 1) != 0 && !impl.w()) {
                    impl.P()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    if ((defaults and 0x80) != 0) {
                        dirty = dirty and 0x1c00000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifier = M0.l_2.a
                    }
                    if ((defaults and 4) != 0) {
                        state = kotlin.jvm.internal.k_2.o(impl)
                        dirty = dirty and 0x380.inv()
                    }
                    if (paddingDefault != 0) {
                        contentPadding = d0_2(0f, 0f, 0f, 0f)
                    }
                    if (reverseDefault != 0) {
                        reverseLayout = false
                    }
                    // reverseLayout's default is set before this, so a defaulted
                    // verticalArrangement follows the final reverseLayout: o0.k_2.c when it is
                    // false and o0.k_2.d when it is true.
                    if ((defaults and 0x20) != 0) {
                        verticalArrangement = if (!reverseLayout) o0.k_2.c else o0.k_2.d
                        dirty = dirty and 0x70000.inv()
                    }
                    if (horizontalDefault != 0) {
                        horizontalArrangement = o0.k_2.a
                    }
                    if ((defaults and 0x80) != 0) {
                        impl.V(1107739818)
                        // The fling behavior is rebuilt with m0.k_2 whenever impl.e reports the
                        // decay from X_2.a(impl) as changed, or when impl.A() returns the
                        // sentinel.
                        val decay = X_2.a(impl)
                        impl.V(1157296644)
                        val decayChanged = impl.e(decay)
                        var flingSlot = impl.A()
                        if (decayChanged || flingSlot === empty) {
                            flingSlot = m0.k_2(decay)
                            impl.h0(flingSlot)
                        }
                        impl.q(false)
                        flingBehavior = flingSlot as m0.k_2
                        impl.q(false)
                        dirty = dirty and 0x1c00000.inv()
                    }
                    if (scrollDefault != 0) {
                        userScrollEnabled = true
                    }
                }
                impl.r()
                val shifted = dirty shr 3
                impl.V(-1355301804)
                impl.V(1618982084)
                // The non-short-circuit `or` runs all three impl.e calls on every pass; any one
                // reporting a change rebuilds q0.h_2.
                val slotsInputsChanged = impl.e(columns) or impl.e(horizontalArrangement) or impl.e(contentPadding)
                var slotsSlot = impl.A()
                if (slotsInputsChanged || slotsSlot === empty) {
                    slotsSlot = q0.h_2(contentPadding, columns, horizontalArrangement, 0)
                    impl.h0(slotsSlot)
                }
                impl.q(false)
                val slots = slotsSlot as Function2<*, *, *>
                impl.q(false)
                val shiftedLeft = dirty shl 9
                // The packing follows p7.a_2.f's order. shr 3 moves modifier, state, flingBehavior
                // and userScrollEnabled down one slot, contentPadding and reverseLayout keep slots
                // 3 and 4, 0x30000 puts 6 in slot 5 for the constant true, and shl 9 lifts the
                // arrangements from slots 5 and 6 to 8 and 9. slots gets 0, and (dirty shr 27) and
                // 0xe carries content's slot 9 into slot 0 of the second word.
                p7.a_2.f(
                    modifier, state, slots, contentPadding, reverseLayout, true, flingBehavior, userScrollEnabled,
                    verticalArrangement, horizontalArrangement, content, impl,
                    (shifted and 0x1c00000) or ((shifted and 0xe) or 0x30000 or (shifted and 0x70) or (dirty and 0x1c00)
                            or (dirty and 0xe000) or (shifted and 0x380000))
                            or (shiftedLeft and 0xe000000) or (shiftedLeft and 0x70000000),
                    (dirty shr 27) and 0xe,
                    0
                )
            }
            val restart = impl.s()
            if (restart != null) {
                restart.d = q0.g_2(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement,
                        horizontalArrangement, flingBehavior, userScrollEnabled, content, changed, defaults)
            }
        }

        /**
         * Same as k, but with its own defaults: shape h1_2.a(5), colors z0.s_2.b(0L, 0L, impl,
         * 15), a null elevation and a border from s8.r_2.b. Here border, not elevation, is the
         * impl-dependent default that is marked 2 and later cleared, and the restart kind is 2.
         */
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
            var modifier = modifier
            var enabled = enabled
            var shape = shape
            var colors = colors
            var elevation = elevation
            var border = border
            var contentPadding = contentPadding
            var interactionSource = interactionSource
            val impl = composer as D_2
            impl.W(-1694808287)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (impl.g(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.e(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.f(enabled)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && impl.e(shape)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && impl.e(colors)) 16384 else 8192)
            }
            // elevation's default here is the constant null, so it is marked 6 like the other
            // constant defaults and never cleared.
            val elevationDefault = defaults and 0x20
            if (elevationDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (impl.e(elevation)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if ((defaults and 0x40) == 0 && impl.e(border)) 1048576 else 524288)
            }
            val paddingDefault = defaults and 0x80
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (impl.e(contentPadding)) 8388608 else 4194304)
            }
            val interactionDefault = defaults and 0x100
            if (interactionDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (impl.e(interactionSource)) 67108864 else 33554432)
            }
            if ((defaults and 0x200) != 0) {
                dirty = dirty or 805306368
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (impl.g(content)) 536870912 else 268435456)
            }
            if ((dirty and 0x5b6db6db) == 306783378 && impl.x()) {
                impl.P()
            } else {
                impl.R()
                if ((changed and 1) != 0 && !impl.w()) {
                    impl.P()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifier = M0.l_2.a
                    }
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if ((defaults and 8) != 0) {
                        impl.V(-2045213065)
                        shape = h1_2.a(5, impl)
                        impl.q(false)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        colors = z0.s_2.b(0L, 0L, impl, 15)
                        dirty = dirty and 0xe000.inv()
                    }
                    if (elevationDefault != 0) {
                        elevation = null
                    }
                    if ((defaults and 0x40) != 0) {
                        impl.V(-563957672)
                        border = s8.r_2.b(z0.G_2.e(18, impl), A0.r_2.a)
                        impl.q(false)
                        dirty = dirty and 0x380000.inv()
                    }
                    if (paddingDefault != 0) {
                        contentPadding = z0.s_2.a
                    }
                    if (interactionDefault != 0) {
                        impl.V(-492369756)
                        val slot = impl.A()
                        val remembered = if (slot === B0.l_2.a) W.N_2.m(impl) else slot
                        impl.q(false)
                        interactionSource = remembered as n0.m_2
                    }
                }
                impl.r()
                f(
                    onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                    content, impl,
                    (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000)
                            or (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000)
                            or (dirty and 0xe000000) or (dirty and 0x70000000),
                    0
                )
            }
            val restart = impl.s()
            if (restart != null) {
                restart.d = A_2(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, changed, defaults, 2)
            }
        }

        /**
         * Same as o, but border also defaults to null, colors come from z0.s_2.c(0L, 0L, 0L, 0L,
         * impl, 15), and contentPadding defaults to z0.s_2.b instead of z0.s_2.a. Only shape and
         * colors are marked 2 and later cleared, and the restart kind is 3.
         */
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
            var modifier = modifier
            var enabled = enabled
            var shape = shape
            var colors = colors
            var elevation = elevation
            var border = border
            var contentPadding = contentPadding
            var interactionSource = interactionSource
            val impl = composer as D_2
            impl.W(-2106428362)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (impl.g(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.e(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.f(enabled)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && impl.e(shape)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && impl.e(colors)) 16384 else 8192)
            }
            val elevationDefault = defaults and 0x20
            if (elevationDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (impl.e(elevation)) 131072 else 65536)
            }
            val borderDefault = defaults and 0x40
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (impl.e(border)) 1048576 else 524288)
            }
            val paddingDefault = defaults and 0x80
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (impl.e(contentPadding)) 8388608 else 4194304)
            }
            val interactionDefault = defaults and 0x100
            if (interactionDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (impl.e(interactionSource)) 67108864 else 33554432)
            }
            if ((defaults and 0x200) != 0) {
                dirty = dirty or 805306368
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (impl.g(content)) 536870912 else 268435456)
            }
            if ((dirty and 0x5b6db6db) == 306783378 && impl.x()) {
                impl.P()
            } else {
                impl.R()
                if ((changed and 1) != 0 && !impl.w()) {
                    impl.P()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        modifier = M0.l_2.a
                    }
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if ((defaults and 8) != 0) {
                        impl.V(-349121587)
                        shape = h1_2.a(5, impl)
                        impl.q(false)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        colors = z0.s_2.c(0L, 0L, 0L, 0L, impl, 15)
                        dirty = dirty and 0xe000.inv()
                    }
                    if (elevationDefault != 0) {
                        elevation = null
                    }
                    if (borderDefault != 0) {
                        border = null
                    }
                    if (paddingDefault != 0) {
                        contentPadding = z0.s_2.b
                    }
                    if (interactionDefault != 0) {
                        impl.V(-492369756)
                        val slot = impl.A()
                        val remembered = if (slot === B0.l_2.a) W.N_2.m(impl) else slot
                        impl.q(false)
                        interactionSource = remembered as n0.m_2
                    }
                }
                impl.r()
                f(
                    onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                    content, impl,
                    (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000)
                            or (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000)
                            or (dirty and 0xe000000) or (dirty and 0x70000000),
                    0
                )
            }
            val restart = impl.s()
            if (restart != null) {
                restart.d = A_2(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, changed, defaults, 3)
            }
        }

        /**
         * Acts only while manager.d is non-null and its n value is true. The position is built by
         * Y0.c_2.k with x equal to half of density.Q(u0_2.b) plus the cursor rectangle's a, and y
         * equal to its d. That position goes to v0.e_2.a with a drag modifier and semantics. The
         * drag observer and the semantics object are rebuilt only when impl.e reports manager or
         * offset as changed.
         */
        @JvmStatic
        fun s(manager: w0.B_2, composer: B0.m_2?, changed: Int) {
            val impl = composer as D_2
            impl.W(-1436003720)
            val state = manager.d
            if (state != null && state.n.getValue() as Boolean) {
                impl.V(1157296644)
                val managerChanged = impl.e(manager)
                var observerSlot = impl.A()
                val empty = B0.l_2.a
                if (managerChanged || observerSlot === empty) {
                    observerSlot = w0.y_2(manager, 0)
                    impl.h0(observerSlot)
                }
                impl.q(false)
                val dragObserver = observerSlot as q0_2
                val density = impl.k(g1.j0_2.e) as x1.b_2
                val offsetMapping = manager.b
                val selection = manager.j().b
                // The selection's high 32 bits hold its start, and only that start is used, mapped
                // through manager.b before the layout is asked for a rectangle.
                val transformedOffset = offsetMapping.b((selection shr 32).toInt())
                val current = manager.d
                val layoutResult = current?.c()
                val textLayout = layoutResult!!.a
                val cursorRect = textLayout.c(Y8.g_2.p(transformedOffset, 0, textLayout.a.a.a.length))
                val position = Y0.c_2.k(density.Q(u0_2.b) / 2 + cursorRect.a, cursorRect.d)
                val handleModifier = a1.K_2.b(M0.l_2.a, dragObserver, v0.L_2(dragObserver, null))
                val offset = Q0.c_2(position)
                impl.V(1157296644)
                val offsetChanged = impl.e(offset)
                var semanticsSlot = impl.A()
                if (offsetChanged || semanticsSlot === empty) {
                    semanticsSlot = v0.c_2(1, position)
                    impl.h0(semanticsSlot)
                }
                impl.q(false)
                v0.e_2.a(position, c_2.C(handleModifier, false, semanticsSlot as Xc.b_2<*, *>), null, impl, 384)
            }
            val restart = impl.s()
            if (restart != null) {
                restart.d = k0.L_2(manager, changed, 3)
            }
        }

        /**
         * With show false, only manager.k() is called. Otherwise a layout is used only when state,
         * state.c() and the layout's a are all non-null and manager.d.o is false. With a layout
         * and a selection that l1.A_2.b rejects, both ends are mapped through manager.b. H.g_2.h
         * is then called for the start while l is true and for the end while m is true.
         */
        @JvmStatic
        fun t(manager: w0.B_2, show: Boolean, composer: B0.m_2?, changed: Int) {
            val impl = composer as D_2
            impl.W(626339208)
            if (show) {
                val state = manager.d
                var textLayout: TextLayoutResult? = null
                if (state != null) {
                    val layoutResult = state.c()
                    if (layoutResult != null) {
                        val layout = layoutResult.a
                        if (layout != null) {
                            val current = manager.d
                            // A null manager.d counts as o true; while o is true, no layout is
                            // kept, so neither the handle calls nor the n()/k() choice below run.
                            if (!(current?.o ?: true)) {
                                textLayout = layout
                            }
                        }
                    }
                }
                if (textLayout != null) {
                    if (!l1.A_2.b(manager.j().b)) {
                        val start = manager.b.b((manager.j().b shr 32).toInt())
                        val end = manager.b.b((manager.j().b and 0xffffffffL).toInt())
                        val startDirection = textLayout.a(start)
                        // The end direction is read at end - 1, kept at 0 or above: end 5 reads
                        // offset 4, and end 0 reads offset 0.
                        val endDirection = textLayout.a(Math.max(end - 1, 0))
                        impl.V(-498391544)
                        val startState = manager.d
                        if (startState != null && startState.l.getValue() as Boolean) {
                            H.g_2.h(true, startDirection, manager, impl, 518)
                        }
                        impl.q(false)
                        val endState = manager.d
                        if (endState != null && endState.m.getValue() as Boolean) {
                            H.g_2.h(false, endDirection, manager, impl, 518)
                        }
                    }
                    val current = manager.d
                    if (current != null) {
                        // current.k is cleared when manager.p.a.a differs from manager.j().a.a.
                        // Then, if current.b() is true, manager.n() runs while k is still true and
                        // manager.k() runs otherwise.
                        if (manager.p.a.a != manager.j().a.a) {
                            current.k = false
                        }
                        if (current.b()) {
                            if (current.k) {
                                manager.n()
                            } else {
                                manager.k()
                            }
                        }
                    }
                }
            } else {
                manager.k()
            }
            val restart = impl.s()
            if (restart != null) {
                restart.d = v0.K_2(manager, show, changed)
            }
        }

        /**
         * Returns false only when style.c and its b are both non-null and the l1.h_2 built from
         * that b's b has a equal to 1; a null at either step gives true.
         */
        @JvmStatic
        fun u(style: B_2): Boolean {
            val extra = style.c
            val nested = extra?.b
            val wrapped = if (extra != null && nested != null) l1.h_2(nested.b) else null
            return !(wrapped != null && wrapped.a == 1)
        }

        /**
         * Before setting span with SPAN_EXCLUSIVE_EXCLUSIVE, removes spans of span's class or a
         * subclass (getSpans matches by instance) that cover exactly [start, end] with exactly
         * that flag. Spans at the same range with other flags, and spans at other overlapping
         * ranges, stay.
         */
        @JvmStatic
        fun v(builder: SpannableStringBuilder, span: Any, start: Int, end: Int)
        {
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

        /**
         * Fills out with alternating runs starting at offset and returns the sum of the run
         * lengths, not the end index. Example: offset 2, runs [3, 1], initial true writes true at
         * 2, 3 and 4 and false at 5, then returns 4. A zero run writes nothing but still flips the
         * value, a negative run writes nothing and lowers the sum, and writing past out's end
         * throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun w(out: BooleanArray, offset: Int, runs: IntArray, initial: Boolean): Int
        {
            var result = 0
            var filled = offset
            var value = initial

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

        /**
         * Throws IllegalArgumentException when cond is false; as in D, a null message becomes the
         * text "null".
         */
        @JvmStatic
        fun x(message: String?, cond: Boolean) {
            if (!cond) {
                throw IllegalArgumentException(message.toString())
            }
        }

        /**
         * Variant of x that throws without any message.
         */
        @JvmStatic
        fun y(cond: Boolean) {
            if (!cond) {
                throw IllegalArgumentException()
            }
        }

        /**
         * NaN is tested before infinity, so a NaN value always gets the NaN message; every finite
         * value, including -0f, passes.
         */
        @JvmStatic
        fun z(name: String, value: Float) {
            if (java.lang.Float.isNaN(value)) {
                throw IllegalArgumentException("$name must not be NaN")
            }
            if (java.lang.Float.isInfinite(value)) {
                throw IllegalArgumentException("$name must not be infinite")
            }
        }

        /** q with a Kotlin click action and any composable content (app.ui.ContentWrapper's buttons). */
        @JvmStatic
        @JvmName("qClick")
        fun q(
            onClick: () -> Unit,
            modifier: M0.o_2?,
            enabled: Boolean,
            shape: L_2?,
            colors: z0.r_2?,
            elevation: z0.x_2?,
            border: l0.r_2?,
            contentPadding: c0_2?,
            interactionSource: n0.m_2?,
            content: Any,
            composer: B0.m_2?,
            changed: Int,
            defaults: Int
        ) {
            // content must be an Xc.d_2 or its cast throws ClassCastException; a () -> Unit value
            // is a Function0 at run time, so the onClick cast does not fail.
            @Suppress("UNCHECKED_CAST")
            q(onClick as Function0<*>, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content as Xc.d_2<*, *, *, *>, composer, changed, defaults)
        }
    }

    /**
     * Empty contents or a negative width or height throw IllegalArgumentException before F is
     * called. The pattern from F is then scaled by a whole-number factor and centred, and
     * output.c(x, 0, multiple, height) is called for each true module, so each module fills the
     * full height.
     */
    override fun j(
        contents: String,
        format: Int,
        width: Int,
        height: Int,
        hints: Map<*, *>?
    ): BitMatrix {
        var width = width
        var height = height
        if (contents.isEmpty()) throw IllegalArgumentException("Found empty contents")
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Negative size is not allowed. Input: " + width + "x" + height)
        }
        var quietZone: Int = J()
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            // The hint is read through toString() and toInt(), so an Integer or a numeric String
            // works. Other text throws NumberFormatException, and a null value stored under the
            // key makes !! throw NullPointerException.
            quietZone = hints[EncodeHintType.MARGIN]!!.toString().toInt()
        }
        val code = F(contents)
        val inputWidth = code.size
        // quietZone is the total spare width, not a per-side margin; the leftover after scaling is
        // split in half below.
        val qrWidth: Int = inputWidth + quietZone
        // Example: 67 modules, quiet zone 10 and width 200 give qrWidth 77 and multiple 200 / 77 =
        // 2, and x starts at (200 - 134) / 2 = 33, so the bars fill columns 33 to 166. A width of
        // 0 is raised to 77, giving multiple 1 and x 5, and a height of 0 is raised to 1.
        width = Math.max(width, qrWidth)
        height = Math.max(1, height)
        val multiple = width / qrWidth
        var x = (width - inputWidth * multiple) / 2
        val output = BitMatrix(width, height)
        for (input_x in 0 until inputWidth) {
            if (code[input_x]) {
                output.c(x, 0, multiple, height)
            }
            x += multiple
        }
        return output
    }


    /**
     * Supplies the module pattern that j scales, one entry per module; its size sets inputWidth,
     * and each true entry becomes a filled block.
     */
    abstract fun F(contents: String): BooleanArray
    abstract fun U(cacheValidity: Int): View
    abstract fun V(): Boolean
    /**
     * Default total quiet-zone width for j, used when the hints lack MARGIN; subclasses may
     * override it.
     */
    open fun J(): Int {
        return 10
    }
}
