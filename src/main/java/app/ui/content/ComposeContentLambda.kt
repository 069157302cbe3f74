/*
 * Implements one three-argument function object whose behaviour depends on the integer kind fixed
 * at construction. Kind 0 converts a block of 16-bit audio samples, and every other kind emits
 * Compose content. u is the single entry point: it casts its three arguments for the given kind,
 * then either does the work inline (kinds 0, 4, 6 and any value outside 0 to 7) or forwards to
 * columnContent (kinds 1 to 3) or itemContent (kinds 5 and 7). Each kind reads payload, handler
 * and extra as different types, so the objects passed with a kind must match it or the casts throw
 * ClassCastException. changedFlags is shifted and masked into the flag words handed to the called
 * composables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.content

import B0.E_2
import B0.M_2
import B0.Z0_2
import B0.c1_2
import B0.k0_2
import B0.m_2
import Xc.u
import app.ui.compose.*
import zf.a
import R0.O_2
import android.content.Context
import app.util3.Q_2
import bc.F_2
import app.adapters.L0_2
import app.adapters.P_2
import app.adapters.V_2
import app.channel.io.q_2
import app.channel.io.x_2
import app.channel.io.z_2
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ShortBuffer
import kotlin.jvm.internal.l_2
import app.lambda.H0_2
import app.lambda.j1_2
import ly.img.android.pesdk.ui.panels.item.Y_2
import app.compose.h_2
import app.compose.i_2
import app.font.panel.u_2
import app.ui.compose4.D_2
import app.ui.compose4.j0_2
import app.ui.compose4.k_2
import app.ui.compose4.n0_2
import app.ui.compose4.y_2
import app.ui5.U_2
import app.ui5.g_2
import q1.K_2
import s8.r_2
import v0.E0_2
import v0.m0_2
import v0.p_2
import app.ui.compose5.n_2
import x1.j_2
import app.swipe.G1_2

/**
 * Three-argument lambda whose behaviour is selected by [kind]: audio buffer processing
 * or one of several pieces of Compose content.
 */
class ComposeContentLambda(
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val handler: Any?,
    @JvmField val extra: Any?,
) : l_2<Any?>(3), Xc.d_2<Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor that takes payload first and changedFlags second. It only reorders its
     * arguments into the primary constructor, so each field means the same thing whichever
     * constructor built the object.
     */
    constructor(payload: Any?, changedFlags: Int, handler: Xc.b_2<*, *>?, extra: Any?, kind: Int) :
        this(changedFlags, kind, payload, handler, extra)

    /**
     * Same as the constructor above except that handler comes before changedFlags. Both forward
     * unchanged to the primary constructor.
     */
    constructor(payload: Any?, handler: Xc.b_2<*, *>?, changedFlags: Int, extra: Any?, kind: Int) :
        this(changedFlags, kind, payload, handler, extra)

    /**
     * Emits content for kinds 1, 2 and 3; kind 3 reaches the else branch. Every branch starts with
     * the same skip test: when changed masked with 0x51 is exactly 16 (bit 4 set, bits 0 and 6
     * clear) and x() on the composer returns true, P() is called and nothing else is emitted.
     */
    fun columnContent(scope: D_2, composer: m_2, changed: Int) {
        val zero = 0
        // Each cached value below is rebuilt and passed to h0 when A() returns exactly this object
        // (an identity check) or when the value's key reports a change through e().
        val empty = B0.l_2.a
        // Passed to E_2.E each time a state holder is created in this method: the slider value in
        // kind 1 and the pending-content holder in kind 3.
        val structuralPolicy = c1_2.a
        val modifier = M0.l_2.a
        when (kind) {
            1 -> {
                if ((changed and 0x51) == 16) {
                    val restartComposer = composer as B0.D_2
                    if (restartComposer.x()) {
                        restartComposer.P()
                        return
                    }
                }
                // For kind 1, payload must be an i_2, and its fields a to i feed every control
                // below. handler is the single event callback shared by all of them, and extra is
                // passed as a Function0 to fh.a_2.e.
                val settings = payload as i_2
                val enabled = settings.b
                val color = settings.c
                val items = settings.a
                val onEvent = handler as Xc.b_2<Any?, Any?>
                val composerImpl = composer as B0.D_2
                composerImpl.V(1157296644)
                val changedEvent = composerImpl.e(onEvent)
                val remembered = composerImpl.A()
                // onClick is reused from A() unless onEvent changed or nothing was stored. The
                // replacement is built by nc.a_2.j with code 22.
                val onClick = if (changedEvent || remembered === empty) nc.a_2.j(22, onEvent, composerImpl) else remembered
                composerImpl.q(false)
                // The flag word is ((changedFlags shl 6) and 0xe000) or 0x1180000. For example,
                // changedFlags 0x380 shifts to 0xE000, which survives the mask and becomes
                // 0x118E000.
                fh.a_2.e(
                    enabled, color, onClick as Function0<*>, V_2(20, onEvent, settings), extra as Function0<*>, false, true, items,
                    composerImpl, ((changedFlags shl 6) and 0xe000) or 0x1180000, 32
                )
                // The slider and the three pickers are emitted only while settings.b is true. When
                // it is false, this branch emits only the fh.a_2.e call above.
                if (settings.b) {
                    val padding = 16f
                    p7.a_2.d(com.bumptech.glide.e_2.L(modifier, padding, 0.0f, 2), 0.0f, 0L, composerImpl, 6, 6)
                    composerImpl.V(1157296644)
                    val changedSettings = composerImpl.e(settings)
                    var sliderState = composerImpl.A()
                    // The slider state is keyed on the settings object. A different settings
                    // instance creates a fresh state seeded from settings.d, and the old state's
                    // value is dropped.
                    if (changedSettings || sliderState === empty) {
                        sliderState = E_2.E(settings.d, structuralPolicy)
                        composerImpl.h0(sliderState)
                    }
                    composerImpl.q(false)
                    val sliderValue = sliderState as k0_2<*>
                    // The state value is read through Number, so settings.d may hold any numeric
                    // type, not only Float.
                    val floatValue = (sliderValue.value as Number).toFloat()
                    val range = dd.d_2(-3.0f, 3.0f)
                    val sliderModifier = com.bumptech.glide.e_2.L(modifier, padding, 0.0f, 2)
                    composerImpl.V(511388516)
                    // The two e() results are joined with the non-short-circuit or, so e() runs
                    // for both keys on every pass.
                    val changedSlider = composerImpl.e(sliderValue) or composerImpl.e(onEvent)
                    var onValueChange = composerImpl.A()
                    if (changedSlider || onValueChange === empty) {
                        // p_2 (code 10) receives onEvent and the slider state. It is rebuilt
                        // whenever either key changes.
                        onValueChange = p_2(onEvent, sliderValue, 10)
                        composerImpl.h0(onValueChange)
                    }
                    composerImpl.q(false)
                    // The G1_2.a call receives the current float value, the cached change
                    // callback, the -3 to 3 range and an H0_2 (code 17) built on every pass over
                    // settings, onEvent and the slider state.
                    G1_2.a(
                        floatValue, onValueChange as Xc.b_2<*, *>, sliderModifier, false, range, 0,
                        H0_2(settings as Any, onEvent as Any, sliderValue as Any, 17), null, null, composerImpl, 384, 424
                    )
                    p7.a_2.d(com.bumptech.glide.e_2.L(modifier, padding, 0.0f, 2), 0.0f, 0L, composerImpl, 6, 6)
                    // The three pickers share one pattern: a label from m0_2.x0, a selection from
                    // settings, a fixed option list from h_2, and a z_2 callback (codes 25, 26 and
                    // 27) cached against onEvent only.
                    val firstLabel = m0_2.x0(2131886633, composerImpl)
                    val firstSelection = settings.e
                    val firstOptions = h_2.d
                    composerImpl.V(1157296644)
                    val changedFirst = composerImpl.e(onEvent)
                    var onFirstSelect = composerImpl.A()
                    if (changedFirst || onFirstSelect === empty) {
                        onFirstSelect = z_2(25, onEvent)
                        composerImpl.h0(onFirstSelect)
                    }
                    composerImpl.q(false)
                    // The first picker passes false where the other two pass settings.f and
                    // settings.g. It also passes 4 as its last argument where they pass 0.
                    Q_2.j(firstLabel, firstSelection, false, firstOptions, onFirstSelect as Xc.b_2<*, *>, composerImpl, 4096, 4)
                    p7.a_2.d(com.bumptech.glide.e_2.L(modifier, padding, 0.0f, 2), 0.0f, 0L, composerImpl, 6, 6)
                    val secondLabel = m0_2.x0(2131886587, composerImpl)
                    val secondSelection = settings.h
                    val secondEnabled = settings.f
                    val secondOptions = h_2.e
                    composerImpl.V(1157296644)
                    val changedSecond = composerImpl.e(onEvent)
                    var onSecondSelect = composerImpl.A()
                    if (changedSecond || onSecondSelect === empty) {
                        onSecondSelect = z_2(26, onEvent)
                        composerImpl.h0(onSecondSelect)
                    }
                    composerImpl.q(false)
                    Q_2.j(secondLabel, secondSelection, secondEnabled, secondOptions, onSecondSelect as Xc.b_2<*, *>, composerImpl, 4096, 0)
                    p7.a_2.d(com.bumptech.glide.e_2.L(modifier, padding, 0.0f, 2), 0.0f, 0L, composerImpl, 6, 6)
                    val thirdLabel = m0_2.x0(2131886560, composerImpl)
                    val thirdSelection = settings.i
                    val thirdOptions = h_2.f
                    val thirdEnabled = settings.g
                    composerImpl.V(1157296644)
                    val changedThird = composerImpl.e(onEvent)
                    var onThirdSelect = composerImpl.A()
                    if (changedThird || onThirdSelect === empty) {
                        onThirdSelect = z_2(27, onEvent)
                        composerImpl.h0(onThirdSelect)
                    }
                    composerImpl.q(false)
                    Q_2.j(thirdLabel, thirdSelection, thirdEnabled, thirdOptions, onThirdSelect as Xc.b_2<*, *>, composerImpl, 4096, 0)
                }
                return
            }

            // For kind 2, payload is an nf.p_2 state. handler is a k0_2 state handed to both F_2.h
            // callbacks (codes 13 and 14), and extra is the event callback for the two toggles.
            2 -> {
                if ((changed and 0x51) == 16) {
                    val restartComposer = composer as B0.D_2
                    if (restartComposer.x()) {
                        restartComposer.P()
                        return
                    }
                }
                val title = m0_2.x0(2131886546, composer)
                val state = payload as nf.p_2
                val subtitle = state.b
                val dialogVisible = handler as k0_2<Any?>
                val composerImpl = composer as B0.D_2
                composerImpl.V(1157296644)
                val changedDialog = composerImpl.e(dialogVisible)
                val remembered = composerImpl.A()
                // The callback for the first row is cached against dialogVisible alone. It is
                // rebuilt by F_2.h only when that state object changes.
                val onTitleClick = if (changedDialog || remembered === empty) F_2.h(dialogVisible, 13, composerImpl) else remembered
                composerImpl.q(false)
                m0_2.l(title, subtitle, onTitleClick as Function0<*>, composer, 0, 0)
                val padding = 16f
                p7.a_2.d(com.bumptech.glide.e_2.L(modifier, padding, 0.0f, 2), 0.0f, 0L, composer, 6, 6)
                val fillWidth = n0_2.g(modifier)
                val verticalPadding = 4f
                val rowModifier = com.bumptech.glide.e_2.M(fillWidth, padding, verticalPadding, 0.0f, verticalPadding)
                val horizontalArrangement = k_2.g
                val verticalAlignment = M0.a_2.z0
                val onEvent = extra as Xc.b_2<Any?, Any?>
                composerImpl.V(693286680)
                // The outer row node is built by hand below. Its measure policy comes from j0_2.a,
                // and density, layout direction and view configuration are read from the composer
                // with k() and written into the node.
                val rowPolicy = j0_2.a(horizontalArrangement, verticalAlignment, composer)
                composerImpl.V(-1323940314)
                val densityLocal = g1.j0_2.e
                val density = composerImpl.k(densityLocal) as x1.b_2
                val layoutDirectionLocal = g1.j0_2.k
                val layoutDirection = composerImpl.k(layoutDirectionLocal) as j_2
                val viewConfigurationLocal = g1.j0_2.p
                val viewConfiguration = composerImpl.k(viewConfigurationLocal) as L0_2
                val nodeConstructor = f1.l_2.b
                val rowContent = androidx.compose.ui.layout.a_2.j(rowModifier)
                // hasApplier is computed once and reused for the inner row. If composerImpl.a is
                // not a B0.e_2, E_2.C() runs and a NullPointerException is thrown, so neither row
                // can be emitted under another applier type.
                val hasApplier = composerImpl.a is B0.e_2
                if (!hasApplier) {
                    E_2.C()
                    throw NullPointerException()
                }
                composerImpl.Y()
                // L selects between l(nodeConstructor) and j0(). In either case x is then set to
                // false and the properties are written in a fixed order: measure policy, density,
                // layout direction, then view configuration through nc.a_2.i.
                if (composerImpl.L) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.j0()
                }
                composerImpl.x = false
                val setMeasurePolicy = f1.l_2.e
                E_2.M(composer, rowPolicy, setMeasurePolicy)
                val setDensity = f1.l_2.d
                E_2.M(composer, density, setDensity)
                val setLayoutDirection = f1.l_2.f
                E_2.M(composer, layoutDirection, setLayoutDirection)
                val setViewConfiguration = f1.l_2.g
                rowContent.u(nc.a_2.i(composer, viewConfiguration, setViewConfiguration, composerImpl, composer), composer, zero)
                composerImpl.V(2058660585)
                // Inner row holding the two toggles
                composerImpl.V(693286680)
                // The inner row repeats the outer node sequence with k_2.a, M0.a_2.y0 and the
                // plain modifier. It takes fresh reads of the three composer values but reuses the
                // outer setters and nodeConstructor.
                val innerRowPolicy = j0_2.a(k_2.a, M0.a_2.y0, composer)
                composerImpl.V(-1323940314)
                val innerDensity = composerImpl.k(densityLocal) as x1.b_2
                val innerLayoutDirection = composerImpl.k(layoutDirectionLocal) as j_2
                val innerViewConfiguration = composerImpl.k(viewConfigurationLocal) as L0_2
                val innerContent = androidx.compose.ui.layout.a_2.j(modifier)
                if (!hasApplier) {
                    E_2.C()
                    throw NullPointerException()
                }
                composerImpl.Y()
                if (composerImpl.L) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.j0()
                }
                composerImpl.x = false
                E_2.M(composer, innerRowPolicy, setMeasurePolicy)
                E_2.M(composer, innerDensity, setDensity)
                E_2.M(composer, innerLayoutDirection, setLayoutDirection)
                innerContent.u(nc.a_2.i(composer, innerViewConfiguration, setViewConfiguration, composerImpl, composer), composer, zero)
                composerImpl.V(2058660585)
                // Each toggle takes its value from state.g or state.h and a z_2 callback (codes 28
                // and 29) cached against onEvent. It also receives state.e or state.f and a fixed
                // nf.e_2 entry.
                val firstChecked = state.g
                composerImpl.V(1157296644)
                val changedFirst = composerImpl.e(onEvent)
                var onFirstChange = composerImpl.A()
                if (changedFirst || onFirstChange === empty) {
                    onFirstChange = z_2(28, onEvent)
                    composerImpl.h0(onFirstChange)
                }
                composerImpl.q(false)
                i6.a_2.o(firstChecked, onFirstChange as Xc.b_2<*, *>, state.e, nf.e_2.a, composer, 3072, 0)
                val secondChecked = state.h
                composerImpl.V(1157296644)
                val changedSecond = composerImpl.e(onEvent)
                var onSecondChange = composerImpl.A()
                if (changedSecond || onSecondChange === empty) {
                    onSecondChange = z_2(29, onEvent)
                    composerImpl.h0(onSecondChange)
                }
                composerImpl.q(false)
                i6.a_2.o(secondChecked, onSecondChange as Xc.b_2<*, *>, state.f, nf.e_2.b, composer, 3072, 0)
                // Four q calls with false, true, false, false follow the inner row's toggles. The
                // same flag sequence is passed to q_2.x at the end of this branch, after the
                // summary row.
                composerImpl.q(false)
                composerImpl.q(true)
                composerImpl.q(false)
                composerImpl.q(false)
                // The summary text is produced by u_2.a from K_2(state.c.value) and state.d, then
                // passed through m0_2.x0.
                val summary = m0_2.x0(u_2.a(K_2(state.c.value), state.d), composer)
                composerImpl.V(1157296644)
                val changedSummary = composerImpl.e(dialogVisible)
                val rememberedSummary = composerImpl.A()
                val onSummaryClick =
                    if (changedSummary || rememberedSummary === empty) F_2.h(dialogVisible, 14, composerImpl) else rememberedSummary
                composerImpl.q(false)
                // The summary row passes null as its first argument, unlike the title row, and its
                // click callback is cached against dialogVisible, as the title's is.
                m0_2.k(null, summary, onSummaryClick as Function0<*>, composer, 0, 1)
                q_2.x(composerImpl, false, true, false, false)
                return
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val restartComposer = composer as B0.D_2
                    if (restartComposer.x()) {
                        restartComposer.P()
                        return
                    }
                }
                val composerImpl = composer as B0.D_2
                composerImpl.V(-492369756)
                // pendingContentState is cached with no key, so the same holder survives every
                // pass through this branch. It is created holding null.
                var pendingContentState = composerImpl.A()
                if (pendingContentState === empty) {
                    pendingContentState = E_2.E(null, structuralPolicy)
                    composerImpl.h0(pendingContentState)
                }
                composerImpl.q(false)
                val pendingContent = pendingContentState as k0_2<Any?>
                // Content queued by a previous action is shown once, then cleared
                @Suppress("UNCHECKED_CAST")
                val content = pendingContent.value as Function2<Any?, Any?, Any?>?
                composerImpl.V(-396075380)
                // If the holder contains a two-argument function, it is invoked with the composer
                // and 0. The holder is set to null straight afterwards, so a stored function runs
                // on one pass only unless a value is stored again.
                if (content != null) {
                    content.invoke(composerImpl, zero)
                }
                composerImpl.q(false)
                pendingContent.value = null
                val firstIcon = fh.a_2.H()
                val menuExpanded = payload as k0_2<Any?>
                val onEvent = handler as Xc.b_2<Any?, Any?>
                composerImpl.V(1618982084)
                // All three e() calls run on every pass because the non-short-circuit or is used.
                // The first item's callback is rebuilt when any of the three keys changes.
                val changedState = composerImpl.e(menuExpanded) or composerImpl.e(onEvent) or composerImpl.e(pendingContent)
                var onFirstItemClick = composerImpl.A()
                if (changedState || onFirstItemClick === empty) {
                    // H0_2 (code 18) receives onEvent, menuExpanded and the pending-content holder
                    // checked above.
                    onFirstItemClick = H0_2(onEvent, menuExpanded, pendingContent, 18)
                    composerImpl.h0(onFirstItemClick)
                }
                composerImpl.q(false)
                r7.f_2.a(2131886423, firstIcon, onFirstItemClick as Function0<*>, composerImpl, 0)
                val item = extra as app.asset.H_2
                // resultCallback is built on every pass and captures item and menuExpanded. It is
                // handed to E0_2 together with the context, and the resulting launcher is wrapped
                // in Y_2 (code 11) for the second item.
                val resultCallback = V_2(25, item, menuExpanded)
                composerImpl.V(-1459847196)
                // The context comes from P_2.b through k(), and the cast fails if that value is
                // not an android Context.
                val context = composerImpl.k(P_2.b) as Context
                val launcher = kotlin.jvm.internal.k_2.n(h.b_2(3), E0_2(context, true, resultCallback, 4), composerImpl, 0)
                composerImpl.q(false)
                r7.f_2.a(2131886552, app.coroutine2.H_2.N(), Y_2(launcher, 11), composerImpl, 0)
                val spacing = 8f
                // Two r_2.i calls of height 8 surround the p7.a_2.d call before the third item is
                // emitted.
                r_2.i(n0_2.h(modifier, spacing), composerImpl, 6)
                p7.a_2.d(null, 0.0f, 0L, composerImpl, 0, 7)
                r_2.i(n0_2.h(modifier, spacing), composerImpl, 6)
                // The third item's H0_2 (code 19) is built on every pass from onEvent, item and
                // menuExpanded and is not cached.
                r7.f_2.a(2131886568, i6.a_2.y(), H0_2(onEvent as Any, item as Any, menuExpanded as Any, 19), composerImpl, 0)
                return
            }
        }
    }

    /**
     * Emits content for kinds 5 and 7; kind 7 reaches the else branch. Both branches use the same
     * 0x51 skip test as columnContent.
     */
    fun itemContent(scope: g_2, composer: m_2, changed: Int) {
        when (kind) {
            5 -> {
                if ((changed and 0x51) == 16) {
                    val restartComposer = composer as B0.D_2
                    if (restartComposer.x()) {
                        restartComposer.P()
                        return
                    }
                }
                val listState = payload as j1_2
                val composerImpl = composer as B0.D_2
                composerImpl.V(-492369756)
                // derivedState is cached with no key. It is built once from the first listState
                // and changedFlags (through eb.h_2 with code 3) and is not rebuilt if a later pass
                // brings a different listState.
                var derivedState = composerImpl.A()
                val empty = B0.l_2.a
                if (derivedState === empty) {
                    derivedState = E_2.z(eb.h_2(listState, changedFlags, 3))
                    composerImpl.h0(derivedState)
                }
                composerImpl.q(false)
                val visibleState = derivedState as Z0_2<*>
                // Icon vector is built once and cached
                var icon = com.bumptech.glide.e_2.a
                if (icon == null) {
                    val size = 24.0f
                    // The builder is named Addaudio, with size and viewport both 24 by 24. Every
                    // path coordinate below lies between 0 and 24.
                    val builder = V0.d_2("Addaudio", size, size, 24.0f, 24.0f)
                    val noteFill = O_2(androidx.compose.ui.graphics.a_2.e(4282795599L))
                    val notePath = W.N_2.i(1, 12.0004f, 4.9283f)
                    notePath.g(12.0001f, 4.9522f, 12.0f, 4.9761f, 12.0f, 5.0f)
                    notePath.g(12.0f, 6.0086f, 12.2133f, 6.9673f, 12.5973f, 7.8336f)
                    notePath.i(9.0f, 8.5998f)
                    notePath.l(18.4998f)
                    notePath.g(9.0f, 19.4281f, 8.6313f, 20.3183f, 7.9749f, 20.9747f)
                    notePath.g(7.3185f, 21.6311f, 6.4283f, 21.9998f, 5.5f, 21.9998f)
                    notePath.g(4.5717f, 21.9998f, 3.6815f, 21.6311f, 3.0251f, 20.9747f)
                    notePath.g(2.3688f, 20.3183f, 2.0f, 19.4281f, 2.0f, 18.4998f)
                    notePath.g(2.0f, 17.5716f, 2.3688f, 16.6813f, 3.0251f, 16.025f)
                    notePath.g(3.6815f, 15.3686f, 4.5717f, 14.9998f, 5.5f, 14.9998f)
                    notePath.g(6.04f, 14.9998f, 6.55f, 15.1198f, 7.0f, 15.3398f)
                    notePath.l(5.9998f)
                    notePath.i(12.0004f, 4.9283f)
                    notePath.f()
                    // Each path is handed to V0.d_2.a with its own O_2 fill built from the same
                    // colour value, and with 4.0f as the last argument.
                    V0.d_2.a(builder, notePath.a, 0, noteFill, 0.0f, 0, 4.0f)
                    val secondNoteFill = O_2(androidx.compose.ui.graphics.a_2.e(4282795599L))
                    val secondNotePath = W.N_2.i(1, 21.0f, 11.7101f)
                    secondNotePath.g(20.3663f, 11.8987f, 19.695f, 12.0f, 19.0f, 12.0f)
                    secondNotePath.l(13.3398f)
                    secondNotePath.g(18.55f, 13.1198f, 18.04f, 12.9998f, 17.5f, 12.9998f)
                    secondNotePath.g(16.5717f, 12.9998f, 15.6815f, 13.3686f, 15.0251f, 14.025f)
                    secondNotePath.g(14.3687f, 14.6813f, 14.0f, 15.5716f, 14.0f, 16.4998f)
                    secondNotePath.g(14.0f, 17.4281f, 14.3687f, 18.3183f, 15.0251f, 18.9747f)
                    secondNotePath.g(15.6815f, 19.6311f, 16.5717f, 19.9998f, 17.5f, 19.9998f)
                    secondNotePath.g(18.4283f, 19.9998f, 19.3185f, 19.6311f, 19.9749f, 18.9747f)
                    secondNotePath.g(20.6313f, 18.3183f, 21.0f, 17.4281f, 21.0f, 16.4998f)
                    secondNotePath.l(11.7101f)
                    secondNotePath.f()
                    V0.d_2.a(builder, secondNotePath.a, 0, secondNoteFill, 0.0f, 0, 4.0f)
                    val plusFill = O_2(androidx.compose.ui.graphics.a_2.e(4282795599L))
                    val plusPath = W.N_2.i(1, 19.0f, 0.0f)
                    plusPath.g(16.2386f, 0.0f, 14.0f, 2.2386f, 14.0f, 5.0f)
                    plusPath.g(14.0f, 7.7614f, 16.2386f, 10.0f, 19.0f, 10.0f)
                    plusPath.g(21.7614f, 10.0f, 24.0f, 7.7614f, 24.0f, 5.0f)
                    plusPath.g(24.0f, 2.2386f, 21.7614f, 0.0f, 19.0f, 0.0f)
                    plusPath.f()
                    plusPath.j(18.5f, 4.5f)
                    plusPath.l(2.0f)
                    plusPath.h(19.5f)
                    F_2.r(plusPath, 4.5f, 22.0f, 5.5f, 19.5f)
                    F_2.r(plusPath, 8.0f, 18.5f, 5.5f, 16.0f)
                    q_2.y(plusPath, 4.5f, 18.5f)
                    // The third path passes 1 as the third argument, where the first two paths
                    // pass 0.
                    V0.d_2.a(builder, plusPath.a, 1, plusFill, 0.0f, 0, 4.0f)
                    // builder.b() produces the icon, which is stored in the static field so the
                    // null check above skips this block on later passes.
                    icon = builder.b()
                    com.bumptech.glide.e_2.a = icon
                }
                val modifier = M0.l_2.a
                composerImpl.V(1157296644)
                // The semantics block from x_2 (code 8) is cached against visibleState. It is
                // rebuilt only when that derived state object changes.
                val changedVisible = composerImpl.e(visibleState)
                var semantics = composerImpl.A()
                if (changedVisible || semantics === empty) {
                    semantics = x_2(visibleState, 8)
                    composerImpl.h0(semantics)
                }
                composerImpl.q(false)
                // Q_2.m receives the semantics block applied through d_2.R and then e_2.N, the
                // cached icon, and an n_2 (code 1) closing over handler and extra. The n_2 is
                // built fresh on every pass.
                Q_2.m(
                    2131886373,
                    com.bumptech.glide.e_2.N(com.bumptech.glide.d_2.R(modifier, semantics as Xc.b_2<*, *>), 1.0f, 0.0f, 0.0f, 0.0f, 14),
                    icon, 0L, n_2(1, handler as Xc.b_2<*, *>, extra as app.asset.H_2), composerImpl, 0, 8
                )
                return
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val restartComposer = composer as B0.D_2
                    if (restartComposer.x()) {
                        restartComposer.P()
                        return
                    }
                }
                // The flag word is (changedFlags shr 15) and 0xe, which moves bits 16 to 18 down
                // to bits 1 to 3. For example, changedFlags 0x70000 gives 0xE.
                i6.a_2.t(payload as Wf.e_2, n_2(9, handler as Xc.b_2<*, *>, extra as Wf.l_2), composer, (changedFlags shr 15) and 0xe)
                return
            }
        }
    }

    /**
     * Dispatches on kind. The three arguments arrive untyped and each branch casts them, so
     * arguments of the wrong type for the kind throw ClassCastException. Every composable kind
     * returns Unit.
     */
    override fun u(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                // For kind 0, p1 holds the input samples, p2 a presentation time and p3 a stretch
                // factor. payload is the output ShortBuffer, handler the b_2 holding the
                // processing stages, and extra a ByteBuffer.
                val inBuffer = p1 as ShortBuffer
                val presentationTime = (p2 as Number).toLong()
                val stretchFactor = (p3 as Number).toDouble()
                val outBuffer = payload as ShortBuffer
                val outRemaining = outBuffer.remaining()
                var inRemaining = inBuffer.remaining()
                val inSize = inRemaining.toDouble()
                // This first estimate uses the full input. It is recomputed after any trimming.
                val stretchedSize = Math.ceil(inSize * stretchFactor)
                val owner = handler as b_2
                val remixer = owner.l
                var remixedSize = stretchedSize.toInt()
                // The a field of owner.l picks the channel step, which is applied three times in
                // this branch: 0 halves the sample count, 1 keeps it, and any other value doubles
                // it. The size estimate, the remix buffer size and the mixing loop all use this
                // mapping, so they must stay in step.
                when (remixer.a) {
                    0 -> remixedSize /= 2
                    1 -> {}
                    else -> remixedSize *= 2
                }
                val remixedDouble = remixedSize.toDouble()
                val targetFormat = owner.f
                // Worked example: 1000 input shorts at factor 1.5 give 1500; with a equal to 0
                // that becomes 750. Converting from a 48000 source rate (owner.j) to a 44100
                // target rate (owner.f) needs ceil(750 × 44100 / 48000) = 690 output shorts.
                val scaledSize = remixedDouble * targetFormat.getInteger("sample-rate")
                val rawFormat = owner.j
                val requiredOutput = Math.ceil(scaledSize / rawFormat.getInteger("sample-rate"))
                val available = outRemaining.toDouble()
                // Shrink the input so the processed result fits into the output buffer
                if (!(requiredOutput <= available)) {
                    // If only 500 output slots are free, the input is cut to floor(500 / (690 /
                    // 1000)) = 724 shorts, which later needs 499 slots. With an empty input
                    // requiredOutput is 0, so this division never runs with inSize 0.
                    inRemaining = Math.floor(available / (requiredOutput / inSize)).toInt()
                }
                (inBuffer as Buffer).limit(inBuffer.position() + inRemaining)
                // Recomputed from the possibly reduced inRemaining, so the stretch buffer matches
                // what the stretcher will actually read.
                var stretchedCount = Math.ceil(inRemaining * stretchFactor).toInt()
                val bufferPool = owner.i
                // Both intermediate buffers come from owner.i, requested by size and a tag string
                // ("stretch" here, "remix" below).
                val stretchBuffer = bufferPool.a(stretchedCount, "stretch")
                val rawFormatForChannels = owner.j
                val channelCount = rawFormatForChannels.getInteger("channel-count")
                // owner.d.g reads from inBuffer up to the limit set above and writes into
                // stretchBuffer, using the source channel count.
                owner.d.g(inBuffer, stretchBuffer, channelCount)
                (stretchBuffer as Buffer).flip()
                val remixerForSize = owner.l
                when (remixerForSize.a) {
                    0 -> stretchedCount /= 2
                    1 -> {}
                    else -> stretchedCount *= 2
                }
                // The remix buffer is sized with the same channel step as the mixing loop: half
                // the stretched count for 0, equal for 1, double otherwise.
                val remixBuffer = bufferPool.a(stretchedCount, "remix")
                val remixerForMix = owner.l
                when (remixerForMix.a) {
                    0 -> {
                        // Down-mix stereo pairs into one channel
                        val count = Math.min(stretchBuffer.remaining() / 2, remixBuffer.remaining())
                        for (index in 0 until count) {
                            // Adding 32768 shifts each signed sample into 0 to 65535 before
                            // mixing.
                            val left = stretchBuffer.get() + 32768
                            val right = stretchBuffer.get() + 32768
                            var sample = 65535
                            val mixed: Int
                            // Example: two original zeros become 32768 each, so mixed = 2·65536 −
                            // 32768 − 65536 = 32768, which is written back as 0. An original
                            // −32768 gives left 0, so mixed is 0 and −32768 is written. A result
                            // of exactly 65536 is replaced by 65535 so the written short stays
                            // within 32767.
                            if (left >= 32768 && right >= 32768) {
                                mixed = (left + right) * 2 - left * right / 32768 - 65536
                            } else {
                                mixed = left * right / 32768
                            }
                            if (mixed != 65536) {
                                sample = mixed
                            }
                            remixBuffer.put((sample - 32768).toShort())
                        }
                    }

                    1 -> {
                        // With step 1 the stretched samples are copied into the remix buffer
                        // unchanged.
                        remixBuffer.put(stretchBuffer)
                    }

                    else -> {
                        // Up-mix each sample into two channels
                        val count = Math.min(stretchBuffer.remaining(), remixBuffer.remaining() / 2)
                        for (index in 0 until count) {
                            val sample = stretchBuffer.get()
                            remixBuffer.put(sample)
                            remixBuffer.put(sample)
                        }
                    }
                }
                (remixBuffer as Buffer).flip()
                // The resampler owner.e.i receives the remixed samples, the source sample rate,
                // the output buffer, the target rate and the target channel count.
                val resampler = owner.e
                val rawFormatForRate = owner.j
                resampler.i(
                    remixBuffer, rawFormatForRate.getInteger("sample-rate"), outBuffer, targetFormat.getInteger("sample-rate"),
                    targetFormat.getInteger("channel-count")
                )
                (outBuffer as Buffer).flip()
                // The ByteBuffer is set to outBuffer's window measured in bytes, two per short.
                // After the flip above, outBuffer's position is 0, so for example 499 shorts give
                // position 0 and limit 998.
                val byteBuffer = extra as ByteBuffer
                (byteBuffer as Buffer).clear()
                (byteBuffer as Buffer).limit(outBuffer.limit() * 2)
                (byteBuffer as Buffer).position(outBuffer.position() * 2)
                // The branch returns the value of hb.k_2 applied to eb.l_2 built from the
                // presentation time, changedFlags and the byte buffer.
                hb.k_2(eb.l_2(presentationTime, changedFlags, byteBuffer))
            }

            1 -> {
                // Kinds 1, 2 and 3 all go to columnContent, which branches on kind again.
                columnContent(p1 as D_2, p2 as m_2, (p3 as Number).toInt())
                Unit
            }

            2 -> {
                columnContent(p1 as D_2, p2 as m_2, (p3 as Number).toInt())
                Unit
            }

            3 -> {
                columnContent(p1 as D_2, p2 as m_2, (p3 as Number).toInt())
                Unit
            }

            4 -> {
                // For kind 4, payload is a zf.g_2 timeline state, handler a zf.h_2 position, and
                // extra an Xc.e_2 invoked last with the box scope and the list state.
                val boxScope = p1 as y_2
                val composer = p2 as m_2
                var changed = (p3 as Number).toInt()
                // When bits 1 to 3 of changed are all 0, 4 is added if e(boxScope) returns true
                // and 2 otherwise. The result feeds the skip test below and the flags passed to
                // extra.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as B0.D_2).e(boxScope)) 4 else 2
                }
                // Skips when changed masked with 0x5b equals 18 (bits 1 and 4 set, bits 0, 3 and 6
                // clear) and x() returns true.
                if ((changed and 0x5b) == 18 && (composer as B0.D_2).x()) {
                    composer.P()
                } else {
                    val listState = com.bumptech.glide.c_2.B(composer)
                    val composerImpl = composer as B0.D_2
                    val rememberedScope = A5.e_2.j(composerImpl, 773894976, -492369756)
                    val empty = B0.l_2.a
                    // If the value returned by A5.e_2.j is the empty sentinel, a holder is built
                    // by F_2.f from E_2.y. Its field a supplies the coroutine scope used by the
                    // third block.
                    val scopeHolder = if (rememberedScope === empty) F_2.f(E_2.y(composerImpl), composerImpl) else rememberedScope
                    composerImpl.q(false)
                    val coroutineScope = (scopeHolder as M_2).a
                    composerImpl.q(false)
                    val timelineState = payload as zf.g_2
                    val timeScale = timelineState.g
                    val scrollInProgress = listState.f.b()
                    composerImpl.V(-492369756)
                    var flagState = composerImpl.A()
                    // The flag state is cached with no key and starts at false. It is captured by
                    // the Cf.h_2 block.
                    if (flagState === empty) {
                        flagState = E_2.E(false, c1_2.a)
                        composerImpl.h0(flagState)
                    }
                    composerImpl.q(false)
                    val flag = flagState as k0_2<Any?>
                    // Each of the three blocks below is rebuilt on every pass and captures the
                    // scrollInProgress value read on that pass. Their keys are scrollInProgress,
                    // listState.g(), and the pair hd.a_2(timeKey) with position.a().
                    E_2.e(scrollInProgress, Cf.h_2(scrollInProgress, timeScale, timelineState, flag, null), composerImpl)
                    val onePixel = S5.l_2.N0(1.0f, composerImpl)
                    val position = handler as zf.h_2
                    E_2.e(
                        listState.g(), Cf.i_2(scrollInProgress, position, listState, onePixel, timelineState, timeScale, null),
                        composerImpl
                    )
                    // minStep comes from S5.l_2.R0(1) and onePixel from S5.l_2.N0(1.0f). Both are
                    // computed on every pass with the current composer.
                    val minStep = S5.l_2.R0(1, composerImpl)
                    val timeKey = timeScale.a()
                    // After the three blocks, extra receives (changed and 0xe) or (changedFlags
                    // and 0x380): bits 1 to 3 come from the call and bits 7 to 9 from
                    // construction.
                    E_2.d(
                        hd.a_2(timeKey), position.a(),
                        Cf.k_2(scrollInProgress, coroutineScope, listState, position, timeScale, minStep, null), composerImpl
                    )
                    (extra as Xc.e_2).C(boxScope, listState, composerImpl, (changed and 0xe) or (changedFlags and 0x380))
                }
                Unit
            }

            5 -> {
                itemContent(p1 as g_2, p2 as m_2, (p3 as Number).toInt())
                Unit
            }

            // Kind 6 ignores p1 and p3 and has no skip test. Its flag word is ((changedFlags shr
            // 6) and 0x380) or 8; for example, changedFlags 0xE000 gives 0x388.
            6 -> {
                val composer = p2 as m_2
                fh.a_2.r(payload as zf.g_2, handler as U_2, extra as Xc.b_2<*, *>, composer, ((changedFlags shr 6) and 0x380) or 8)
                Unit
            }

            7 -> {
                // Kinds 5 and 7 both go to itemContent, which branches on kind again.
                itemContent(p1 as g_2, p2 as m_2, (p3 as Number).toInt())
                Unit
            }

            else -> {
                // Handles any kind outside 0 to 7, and ignores p1. It skips under the same 0x51
                // test as the other branches; otherwise it forwards the cell, the entry and the
                // content with changedFlags masked to bits 7 to 9.
                val composer = p2 as m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as B0.D_2).x()) {
                    composer.P()
                } else {
                    val cell = payload as Xf.f_2
                    val entry = handler as Wf.e_2
                    val content = extra as Function2<*, *, *>
                    S5.l_2.h(cell, entry, content, composer, changedFlags and 0x380)
                }
                Unit
            }
        }
    }
}
