/*
 * Supplies two Compose content lambdas selected by variant: variant 0 lays out a list-item row,
 * and variant 1 draws a timeline entry, its duration label and, when expanded, the start, body and
 * end drag areas. The eight nullable fields are shared by both variants, so each field holds a
 * different value depending on which secondary constructor built the object. In variant 1 one
 * action state is shared by every drag input: the companion's startAction sets it and pauses
 * playback, and finishAction clears it and resumes playback. That state also picks idle or active
 * handle colours.
 */
package z0

import arrows.DirectionArrow
import drag.Direction
import drag.DragAction
import entry.BodyInput
import entry.EndHandleInput
import entry.Entry
import entry.StartHandleInput
import format.DurationText
import markers.EntryMarkers
import theme.AppColors
import theme.ThemeLocals
import timeline.TimeScale
import timeline.Timeline
import track.EntryTrack
import app.ui.compose.A
import app.ui.compose.L
import app.ui.compose.P
import app.ui.compose.V
import app.ui.compose.Y
import app.ui.compose.a
import app.ui.compose.e
import app.ui.compose.h0
import app.ui.compose.j0
import app.ui.compose.k
import app.ui.compose.l
import app.ui.compose.q
import app.ui.compose.x
import app.ui.compose4.a
import entry.editable
import entry.end
import entry.movable
import entry.start
import hd.a
import hd.c
import hd.j
import o0.b
import o0.c
import R0.a
import timeline.pause
import timeline.playing
import timeline.resume
import timeline.scale
import z0.b
import Xc.u
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope

/**
 * Composable content lambdas: variant 0 lays out the content of a list item row,
 * variant 1 draws an entry with its drag handles inside a BoxWithConstraints.
 */
class p0_2 private constructor(
    @JvmField val variant: Int,
    @JvmField val leadingOrItem: Any?,
    @JvmField val paddingOrTimeline: Any?,
    @JvmField val alignmentOrExpanded: Any?,
    @JvmField val arrangementOrOffset: Any?,
    @JvmField val trailingOrTimeScale: Any?,
    @JvmField val overlineOrWidth: Any?,
    @JvmField val headlineOrThreshold: Any?,
    @JvmField val supportingOrCallback: Lc.a_2?,
) : kotlin.jvm.internal.Lambda<Any?>(3), Xc.d_2<Any?, Any?, Any?, Any?> {

    /**
     * Variant 0 constructor; arguments are stored in declaration order, so leading, padding,
     * alignment, arrangement, trailing, overline, headline and supporting fill the fields one to
     * one.
     */
    constructor(
        leading: I0.c_2?,
        padding: PaddingValues,
        alignment: M0.f_2,
        arrangement: o0.i_2,
        trailing: I0.c_2?,
        overline: I0.c_2?,
        headline: I0.c_2,
        supporting: I0.c_2?,
    ) : this(0, leading, padding, alignment, arrangement, trailing, overline, headline, supporting)

    /**
     * Variant 1 constructor; the order does not match the fields: timeline goes into
     * paddingOrTimeline and timeScale into trailingOrTimeScale, so swapping these would make the
     * casts in invoke fail at runtime.
     */
    constructor(
        entry: Entry,
        timeScale: TimeScale,
        timeline: Timeline,
        expanded: B0.Z0_2<Any?>,
        offset: B0.k0_2<Any?>,
        width: B0.k0_2<Any?>,
        threshold: B0.k0_2<Any?>,
        callback: Xc.b_2<Any?, Any?>,
    ) : this(1, entry, timeline, expanded, offset, timeScale, width, threshold, callback)

    /**
     * o is the receiver scope, o1 the composer and o2 the changed-flags integer; each branch casts
     * the shared fields back to the types its constructor stored and returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Every modifier chain in both variants starts from this companion value.
        val modifierCompanion = M0.l_2.a
        when (variant) {
            0 -> {
                val rowScope = o as RowScope
                val composer = o1 as B0.m_2
                var changed = (o2 as Number).toInt()
                app.util3.N_2.m(rowScope, "\$this\$ListItem")
                // When the low bits 0xe are unset, 2 or 4 is OR-ed in from impl.e(rowScope); for
                // example, changed 0 with a false result becomes 2.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (!(composer as B0.D_2).e(rowScope)) 2 else 4)
                }
                val impl = composer as B0.D_2
                // Content is skipped only when the masked flags equal 18 and impl.x() is true; for
                // example, 18 and 0x5b is 18, while 2 and 0x5b is 2, which always runs the body.
                if ((changed and 0x5b) == 18 && impl.x()) {
                    impl.P()
                } else {
                    impl.V(1316674963)
                    // Leading slot content is optional and is placed before the text column,
                    // receiving the row scope and only the 0xe bits of the flags.
                    val leading = leadingOrItem as Xc.d_2<*, *, *, *>?
                    leading?.u(rowScope, composer, changed and 0xe)
                    impl.q(false)
                    // The text column gets the weighted row modifier with the stored padding, then
                    // the stored alignment through rowScope.b.
                    val padded = com.bumptech.glide.e_2.I(
                        layout.RowScopes.weighted(rowScope, modifierCompanion),
                        paddingOrTimeline as o0.c0_2
                    )
                    val alignment = alignmentOrExpanded as M0.c_2
                    val rowModifier = rowScope.b(padded, alignment)
                    val arrangement = arrangementOrOffset as o0.i_2
                    val overline = overlineOrWidth as Function2<Any?, Any?, Any?>?
                    val headline = headlineOrThreshold as Function2<Any?, Any?, Any?>
                    val supporting = supportingOrCallback as Function2<Any?, Any?, Any?>?
                    impl.V(-483455358)
                    // The column's measure policy is built from the caller's arrangement and
                    // M0.a_2.B0.
                    val measurePolicy = app.ui.compose4.C_2.a(arrangement, M0.a_2.B0, composer)
                    impl.V(-1323940314)
                    val density = impl.k(g1.j0_2.e) as x1.b_2
                    val layoutDirection = impl.k(g1.j0_2.k) as x1.j_2
                    val viewConfiguration = impl.k(g1.j0_2.p) as app.adapters.L0_2
                    val nodeFactory = f1.l_2.b
                    val content = androidx.compose.ui.layout.a_2.j(rowModifier)
                    // If impl.a is not a B0.e_2, B0.E_2.C() is called before the node is emitted.
                    if (impl.a !is B0.e_2) {
                        B0.E_2.C()
                    }
                    impl.Y()
                    if (impl.L) {
                        impl.l(nodeFactory)
                    } else {
                        impl.j0()
                    }
                    impl.x = false
                    // The measure policy, density and layout direction are applied in this order,
                    // and then the view configuration is passed into the content call.
                    B0.E_2.M(composer, measurePolicy, f1.l_2.e)
                    B0.E_2.M(composer, density, f1.l_2.d)
                    B0.E_2.M(composer, layoutDirection, f1.l_2.f)
                    content.u(nc.a_2.i(composer, viewConfiguration, f1.l_2.g, impl, composer), composer, 0)
                    impl.V(2058660585)
                    impl.V(984343928)
                    // Text slots run top to bottom: overline and supporting are skipped when null,
                    // while headline is required and is the only one given 6 instead of 0.
                    overline?.invoke(composer, 0)
                    impl.q(false)
                    headline.invoke(composer, 6)
                    impl.V(1316675435)
                    supporting?.invoke(composer, 0)
                    j0.q_2.x(impl, false, false, true, false)
                    impl.q(false)
                    // Trailing content follows the column and gets the same row scope and masked
                    // flags as the leading slot.
                    val trailing = trailingOrTimeScale as Xc.d_2<*, *, *, *>?
                    trailing?.u(rowScope, composer, changed and 0xe)
                }
                return Unit
            }
            else -> {
                val scope = o as o0.y_2
                val composer = o1 as B0.m_2
                val changed = (o2 as Number).toInt()
                app.util3.N_2.m(scope, "\$this\$BoxWithConstraints")
                val impl = composer as B0.D_2
                // Same flag rule as variant 0: if the 0xe bits are zero, 2 or 4 is added from
                // impl.e(scope).
                val flags = if ((changed and 0xe) == 0) changed or (if (!impl.e(scope)) 2 else 4) else changed
                if ((flags and 0x5b) == 18 && impl.x()) {
                    impl.P()
                } else {
                    val expanded = alignmentOrExpanded as B0.Z0_2<Any?>
                    val expandedKey: Boolean? = expanded.value as Boolean
                    val entry = leadingOrItem as Entry
                    val duration = entry.duration
                    val durationKey = hd.a_2(duration)
                    impl.V(511388516)
                    // The label is rebuilt when the expanded flag or the entry duration changes;
                    // impl.e is called on both keys so that neither check is skipped by
                    // short-circuiting.
                    val keysChanged = impl.e(expandedKey) or impl.e(durationKey)
                    var label = impl.A()
                    val empty = B0.l_2.a
                    val policy = B0.c1_2.a
                    if (keysChanged || label === empty) {
                        // The label holds the formatted duration only while expanded; collapsed
                        // entries get a blank label.
                        val text = if (expanded.value as Boolean) {
                            DurationText.format(entry.duration, true)
                        } else {
                            ""
                        }
                        label = B0.E_2.E(text, policy)
                        impl.h0(label)
                    }
                    impl.q(false)
                    val labelState = label as B0.k0_2<Any?>
                    impl.V(-492369756)
                    var action = impl.A()
                    // The action state is created once with a null value; null means no drag is in
                    // progress, which is also the value finishAction restores.
                    if (action === empty) {
                        action = B0.E_2.E(null, policy)
                        impl.h0(action)
                    }
                    impl.q(false)
                    val actionState = action as B0.k0_2<Any?>
                    val colorsLocal = ThemeLocals.COLORS
                    // Active handle colours come from the app theme's handle palette, and idle
                    // colours come from the object under G_2.a.
                    val activeBackground = (impl.k(colorsLocal) as AppColors).handle.background
                    val schemeLocal = G_2.a
                    val idleBackground = (impl.k(schemeLocal) as E_2).s()
                    val activeTint = (impl.k(colorsLocal) as AppColors).handle.foreground
                    val idleTint = (impl.k(schemeLocal) as E_2).i()
                    val backgroundKey = actionState.value as DragAction?
                    impl.V(1157296644)
                    val backgroundKeyChanged = impl.e(backgroundKey)
                    var background = impl.A()
                    if (backgroundKeyChanged || background === empty) {
                        // The background state is keyed on the current action, so it switches
                        // between idle and active colour whenever a drag starts or ends.
                        val color = if ((actionState.value as DragAction?) == null) idleBackground else activeBackground
                        background = B0.E_2.E(R0.s_2(color), policy)
                        impl.h0(background)
                    }
                    impl.q(false)
                    val backgroundState: B0.Z0_2<Any?> = background as B0.k0_2<Any?>
                    val tintKey = actionState.value as DragAction?
                    impl.V(1157296644)
                    val tintKeyChanged = impl.e(tintKey)
                    var tint = impl.A()
                    if (tintKeyChanged || tint === empty) {
                        // The tint follows the same rule as the background, using the foreground
                        // colours.
                        val color = if ((actionState.value as DragAction?) == null) idleTint else activeTint
                        tint = B0.E_2.E(R0.s_2(color), policy)
                        impl.h0(tint)
                    }
                    impl.q(false)
                    val tintState: B0.Z0_2<Any?> = tint as B0.k0_2<Any?>
                    val timeScale = trailingOrTimeScale as TimeScale
                    val activeAction = actionState.value as DragAction?
                    val offsetState = arrangementOrOffset as B0.k0_2<Any?>
                    val offset = app.util3.Q_2.p(offsetState)
                    val constraints = scope as o0.z_2
                    // The track always receives the active background colour, and the current
                    // action is passed separately.
                    EntryTrack.draw(entry, timeScale, activeAction, activeBackground, offset, constraints.b(), impl, 8)
                    val timeline = paddingOrTimeline as Timeline
                    EntryMarkers.draw(entry, timeline, null, true, impl, 3144, 4)
                    val offsetValue = (offsetState.value as Number).toFloat()
                    val widthState = overlineOrWidth as B0.k0_2<Any?>
                    // right is the stored width plus the current offset; space is what remains
                    // after subtracting the threshold.
                    val right = app.util3.Q_2.o(widthState) + offsetValue
                    val thresholdState: B0.Z0_2<Any?> = headlineOrThreshold as B0.k0_2<Any?>
                    // For example, width 100, offset 20 and threshold 50 give right 120 and space
                    // 70; width 20 with the same values gives space -10.
                    val space = right - (thresholdState.value as Number).toFloat()
                    val showLabel = expanded.value as Boolean
                    val labelText = labelState.value as String?
                    val spaceDp = S5.l_2.N0(space, impl)
                    impl.V(-133592636)
                    val shape: CornerBasedShape?
                    if (space <= 0.0f) {
                        shape = null
                    } else if ((widthState.value as Number).toFloat() > (thresholdState.value as Number).toFloat()) {
                        impl.V(-133592496)
                        shape = (impl.k(h1_2.a) as g1_2).b
                        impl.q(false)
                    } else {
                        impl.V(-133592408)
                        val small = (impl.k(h1_2.a) as g1_2).b
                        val noRadius = 0f
                        val trimmed = u0.ShapeCopies.b(small, u0.c_2(noRadius), null, u0.c_2(noRadius), 6)
                        impl.q(false)
                        shape = trimmed
                    }
                    impl.q(false)
                    // The label is drawn for every entry, but its text is only non-blank while
                    // expanded.
                    S5.l_2.l(entry, showLabel, timeScale, labelText, spaceDp, shape, impl, 8, 0)
                    // Drag handles and the body drag area exist only while the entry is expanded,
                    // so collapsing it drops all the drag state remembered below.
                    if (expanded.value as Boolean) {
                        val handleWidth = 20f
                        val border = 2f
                        impl.V(-492369756)
                        var startDrag = impl.A()
                        if (startDrag === empty) {
                            // Both handle drag amounts start at 0.0f and are kept across
                            // recompositions of the expanded box.
                            startDrag = B0.E_2.E(0.0f, policy)
                            impl.h0(startDrag)
                        }
                        impl.q(false)
                        val startDragState = startDrag as B0.k0_2<Any?>
                        impl.V(-492369756)
                        var endDrag = impl.A()
                        if (endDrag === empty) {
                            endDrag = B0.E_2.E(0.0f, policy)
                            impl.h0(endDrag)
                        }
                        impl.q(false)
                        val endDragState = endDrag as B0.k0_2<Any?>
                        // The second argument is true only when no drag action is active.
                        val startAnimated = app.util3.Q_2.r(startDragState, (actionState.value as DragAction?) == null, impl)
                        val endAnimated = app.util3.Q_2.r(endDragState, (actionState.value as DragAction?) == null, impl)
                        app.util3.Q_2.q(startDragState, actionState.value as DragAction?, impl, 6)
                        app.util3.Q_2.q(endDragState, actionState.value as DragAction?, impl, 6)
                        val startAnimatedValue = (startAnimated.value as Number).toFloat()
                        val centerStart = M0.a_2.d
                        val centerEnd = M0.a_2.f
                        val center = M0.a_2.e
                        // While one handle is dragged, the box stays anchored at the opposite side.
                        val boxAlignment: M0.g_2
                        // Alignment and shift come from which animated amount is nonzero; the
                        // start amount is checked first, so it decides when both are nonzero.
                        if (startAnimatedValue == 0.0f) {
                            val endAnimatedValue = (endAnimated.value as Number).toFloat()
                            boxAlignment = if (endAnimatedValue == 0.0f) center else centerStart
                        } else {
                            boxAlignment = centerEnd
                        }
                        // The shift is one handle width: start nonzero gives +20, only end nonzero
                        // gives -20, and both zero gives 0.
                        val shifted = com.bumptech.glide.d_2.S(
                            o0.n0_2.r(modifierCompanion, boxAlignment, true),
                            (if ((startAnimated.value as Number).toFloat() == 0.0f) {
                                if ((endAnimated.value as Number).toFloat() == 0.0f) 0 else -1
                            } else {
                                1
                            }) * handleWidth
                        )
                        // The width adds one handle on each side to constraints.c(); for example,
                        // 100 becomes 140.
                        val width = handleWidth * border + constraints.c()
                        val startValue = (startAnimated.value as Number).toFloat()
                        // The final width adds both animated drag amounts, passed through
                        // S5.l_2.N0, to the base width; the height is 4 plus constraints.b().
                        val sized = o0.n0_2.m(
                            shifted,
                            S5.l_2.N0((endAnimated.value as Number).toFloat() + startValue, impl) + width,
                            border * border + constraints.b()
                        )
                        val callback = supportingOrCallback as Xc.b_2<Any?, Any?>
                        impl.V(733328855)
                        val topStart = M0.a_2.a
                        val outerPolicy = o0.t_2.c(topStart, false, impl)
                        impl.V(-1323940314)
                        val densityLocal = g1.j0_2.e
                        val outerDensity = impl.k(densityLocal) as x1.b_2
                        val layoutDirectionLocal = g1.j0_2.k
                        val outerLayoutDirection = impl.k(layoutDirectionLocal) as x1.j_2
                        val viewConfigurationLocal = g1.j0_2.p
                        val outerViewConfiguration = impl.k(viewConfigurationLocal) as app.adapters.L0_2
                        val nodeFactory = f1.l_2.b
                        val outerContent = androidx.compose.ui.layout.a_2.j(sized)
                        // The applier check is done once here and reused for the start and end
                        // handle boxes below.
                        val validApplier = impl.a is B0.e_2
                        if (!validApplier) {
                            B0.E_2.C()
                        }
                        impl.Y()
                        if (impl.L) {
                            impl.l(nodeFactory)
                        } else {
                            impl.j0()
                        }
                        impl.x = false
                        val setMeasurePolicy = f1.l_2.e
                        B0.E_2.M(impl, outerPolicy, setMeasurePolicy)
                        val setDensity = f1.l_2.d
                        B0.E_2.M(impl, outerDensity, setDensity)
                        val setLayoutDirection = f1.l_2.f
                        B0.E_2.M(impl, outerLayoutDirection, setLayoutDirection)
                        val setViewConfiguration = f1.l_2.g
                        outerContent.u(bc.F_2.g(impl, outerViewConfiguration, setViewConfiguration, impl), impl, 0)
                        impl.V(2058660585)
                        val boxScope = o0.v_2.a
                        // This draws across the outer box with the current background colour and
                        // handleWidth.
                        Y0.c_2.e(
                            o0.n0_2.f(modifierCompanion),
                            handleWidth,
                            0.0f,
                            (backgroundState.value as R0.s_2).a,
                            impl,
                            54,
                            4
                        )
                        impl.V(-492369756)
                        // Shared by every drag input: startAction writes whether playback was
                        // running, and finishAction reads it to decide whether to resume.
                        var wasPlaying = impl.A()
                        if (wasPlaying === empty) {
                            wasPlaying = B0.E_2.E(false, policy)
                            impl.h0(wasPlaying)
                        }
                        impl.q(false)
                        val wasPlayingState = wasPlaying as B0.k0_2<Any?>
                        impl.V(1157296644)
                        // Both direction states are keyed on entry and start from a null atLimit,
                        // so the companion's fallback comparison decides their first value.
                        val startEntryChanged = impl.e(entry)
                        var startDirection = impl.A()
                        if (startEntryChanged || startDirection === empty) {
                            startDirection = B0.E_2.E(leftDirection(entry, null), policy)
                            impl.h0(startDirection)
                        }
                        impl.q(false)
                        val startDirectionState = startDirection as B0.k0_2<Any?>
                        impl.V(1157296644)
                        val endEntryChanged = impl.e(entry)
                        var endDirection = impl.A()
                        if (endEntryChanged || endDirection === empty) {
                            endDirection = B0.E_2.E(rightDirection(entry, null), policy)
                            impl.h0(endDirection)
                        }
                        impl.q(false)
                        val endDirectionState = endDirection as B0.k0_2<Any?>
                        // The start handle box is handleWidth wide and aligned at centerStart; its
                        // input shares offset, width, label, direction and its own drag amount,
                        // plus the common action, playback and callback states.
                        val startHandleModifier = a1.K_2.a(
                            boxScope.a(o0.n0_2.o(o0.n0_2.e(modifierCompanion), handleWidth), centerStart),
                            entry,
                            timeScale.scale(),
                            StartHandleInput(
                                entry, timeScale, offsetState, timeline, actionState, wasPlayingState,
                                startDragState, callback, labelState, startDirectionState, widthState, null
                            )
                        )
                        impl.V(733328855)
                        val startPolicy = o0.t_2.c(topStart, false, impl)
                        impl.V(-1323940314)
                        val startDensity = impl.k(densityLocal) as x1.b_2
                        val startLayoutDirection = impl.k(layoutDirectionLocal) as x1.j_2
                        val startViewConfiguration = impl.k(viewConfigurationLocal) as app.adapters.L0_2
                        val startContent = androidx.compose.ui.layout.a_2.j(startHandleModifier)
                        if (!validApplier) {
                            B0.E_2.C()
                        }
                        impl.Y()
                        if (impl.L) {
                            impl.l(nodeFactory)
                        } else {
                            impl.j0()
                        }
                        impl.x = false
                        B0.E_2.M(impl, startPolicy, setMeasurePolicy)
                        B0.E_2.M(impl, startDensity, setDensity)
                        B0.E_2.M(impl, startLayoutDirection, setLayoutDirection)
                        startContent.u(bc.F_2.g(impl, startViewConfiguration, setViewConfiguration, impl), impl, 0)
                        impl.V(2058660585)
                        // Each handle arrow is centred in its box and tinted with the current tint
                        // state.
                        DirectionArrow.draw(
                            startDirectionState.value as Direction,
                            boxScope.a(modifierCompanion, center),
                            (tintState.value as R0.s_2).a,
                            impl,
                            0,
                            0
                        )
                        j0.q_2.x(impl, false, true, false, false)
                        // The body drag area sits between the handles, inset by handleWidth at the
                        // start; its input gets the width state but not the offset, label or drag
                        // amounts.
                        o0.t_2.a(
                            a1.K_2.a(
                                com.bumptech.glide.e_2.L(
                                    boxScope.a(o0.n0_2.g(modifierCompanion), centerStart),
                                    handleWidth,
                                    0.0f,
                                    2
                                ),
                                entry,
                                timeScale.scale(),
                                BodyInput(entry, timeline, actionState, wasPlayingState, callback, timeScale, widthState, null)
                            ),
                            impl,
                            0
                        )
                        // The end handle mirrors the start one at centerEnd, but its input gets
                        // the offset state instead of the width state.
                        val endHandleModifier = a1.K_2.a(
                            boxScope.a(o0.n0_2.o(o0.n0_2.e(modifierCompanion), handleWidth), centerEnd),
                            entry,
                            timeScale.scale(),
                            EndHandleInput(
                                entry, timeScale, timeline, actionState, wasPlayingState, endDragState,
                                callback, offsetState, labelState, endDirectionState, null
                            )
                        )
                        impl.V(733328855)
                        val endPolicy = o0.t_2.c(topStart, false, impl)
                        impl.V(-1323940314)
                        val endDensity = impl.k(densityLocal) as x1.b_2
                        val endLayoutDirection = impl.k(layoutDirectionLocal) as x1.j_2
                        val endViewConfiguration = impl.k(viewConfigurationLocal) as app.adapters.L0_2
                        val endContent = androidx.compose.ui.layout.a_2.j(endHandleModifier)
                        if (!validApplier) {
                            B0.E_2.C()
                        }
                        impl.Y()
                        if (impl.L) {
                            impl.l(nodeFactory)
                        } else {
                            impl.j0()
                        }
                        impl.x = false
                        B0.E_2.M(impl, endPolicy, setMeasurePolicy)
                        B0.E_2.M(impl, endDensity, setDensity)
                        B0.E_2.M(impl, endLayoutDirection, setLayoutDirection)
                        endContent.u(bc.F_2.g(impl, endViewConfiguration, setViewConfiguration, impl), impl, 0)
                        impl.V(2058660585)
                        DirectionArrow.draw(
                            endDirectionState.value as Direction,
                            boxScope.a(modifierCompanion, center),
                            (tintState.value as R0.s_2).a,
                            impl,
                            0,
                            0
                        )
                        j0.q_2.x(impl, false, true, false, false)
                        j0.q_2.x(impl, false, true, false, false)
                    }
                }
                return Unit
            }
        }
    }

    companion object {
        /** Clears the active drag action and resumes playback if it was playing when the drag began. */
        @JvmStatic
        fun finishAction(timeline: Timeline, actionState: B0.k0_2<Any?>, wasPlayingState: B0.k0_2<Any?>) {
            // Clearing the action first makes the background and tint states fall back to idle on
            // the next recomposition.
            actionState.value = null
            if (wasPlayingState.value as Boolean) {
                timeline.playback.resume()
            }
        }

        /** Sets the active drag action, remembers whether playback was running and pauses it. */
        @JvmStatic
        fun startAction(timeline: Timeline, actionState: B0.k0_2<Any?>, wasPlayingState: B0.k0_2<Any?>, action: DragAction?) {
            actionState.value = action
            val playback = timeline.playback
            // Playing is read before pause is called, so a drag that starts during playback
            // records true and resumes later; reversing these lines would always record the paused
            // state.
            wasPlayingState.value = playback.playing.value as Boolean
            playback.pause()
        }

        @JvmStatic
        fun leftDirection(entry: Entry, atLimit: Boolean?): Direction {
            // Non-editable entries show no direction; editable but non-movable entries always show
            // Left.
            if (!entry.editable) {
                return Direction.Neutral
            }
            if (!entry.movable) {
                return Direction.Left
            }
            // A known limit overrides the computed check: true gives Neutral and false gives Left.
            if (atLimit != null) {
                return if (atLimit) Direction.Neutral else Direction.Left
            }
            val zero = S5.l_2.P0(0, hd.c_2.SECONDS)
            // Without a limit, a value derived from entry.start and a zero-second duration is
            // compared with DurationText.MIN, and a result not above zero gives Neutral.
            return if (hd.a_2.c(hd.a_2.j(entry.start, zero), DurationText.MIN) <= 0) Direction.Neutral else Direction.Left
        }

        @JvmStatic
        fun rightDirection(entry: Entry, atLimit: Boolean?): Direction {
            if (!entry.editable) {
                return Direction.Neutral
            }
            if (!entry.movable) {
                return Direction.Right
            }
            if (atLimit != null) {
                return if (atLimit) Direction.Neutral else Direction.Right
            }
            val end = entry.end
            val endValue: Long
            // An entry without an end uses the zero-second duration in its place.
            if (end != null) {
                endValue = end.a
            } else {
                endValue = S5.l_2.P0(0, hd.c_2.SECONDS)
            }
            // end, start and duration are combined, and the result is tested against
            // DurationText.MIN in the same way as leftDirection.
            val total = hd.a_2.j(hd.a_2.j(endValue, entry.start), entry.duration)
            val zero = S5.l_2.P0(0, hd.c_2.SECONDS)
            return if (hd.a_2.c(hd.a_2.j(total, zero), DurationText.MIN) <= 0) Direction.Neutral else Direction.Right
        }
    }
}
