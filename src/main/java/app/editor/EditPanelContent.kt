/*
 * Draws an editor screen as a composable lambda: a toolbar built from the editor's title and
 * subtitle, then, when the settings say the panel is expanded, a column holding an optional
 * options menu above a box for a caller-supplied slot. After that come the editor's panel content,
 * an optional floating button and an optional overlay. The constructor captures everything the
 * draw needs, and invoke does all the work in one pass, reading settings and editor state at call
 * time. Most toolbar, menu and button actions are routed to panel through small sender objects,
 * each tagged with its own integer code.
 */
package app.editor

import android.content.res.Configuration
import app.activity.EditorContext
import app.activity.EditorContext2
import app.compose.util.AppHelpers
import app.editor.config.EditorImpl
import app.editor.layout.PanelLayoutModifier
import app.editor.layout.PanelOffsetModifier
import app.editor.ui.ColorMode
import app.editor.ui.ComponentBase
import app.ui.compose.AppContextHolder
import callbacks.ComposableFunction3
import callbacks.ComposeFunction4
import app.ui.compose.LazyKt
import app.ui.compose.*
import app.ui.compose4.a
import app.compose.util.optionsMenu
import Xc.u
import kotlin.jvm.functions.Function0

/**
 * Holds the inputs captured for one draw: source must be an EditorImpl, since invoke casts it;
 * mode is split into bit fields passed on to the toolbar, slot and content calls; offsetState
 * serves both as an input to the layout modifier and as the menu's expanded flag; slotRenderer,
 * slotModifier and slotFlags describe the caller's slot drawn inside the expanded column.
 */
class EditPanelContent(
    val source: EditorContext,
    val panel: EditorController,
    val settings: EditorUiState,
    val colorMode: ColorMode,
    val mode: Int,
    val density: Float,
    val visibleState: B0.k0_2<Boolean>,
    val offsetState: B0.k0_2<Boolean>,
    val slotRenderer: ComposeFunction4,
    val slotModifier: o0.c0_2,
    val slotFlags: Int,
    val header: EditorContext2
) : ComposableFunction3 {

    /**
     * Takes untyped arguments and casts them at once, so a scope, composer or changed value of any
     * other type ends with a ClassCastException before anything is drawn; it always returns Unit.
     */
    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?
    ): Any {
        val boxScope = scope as o0.y_2
        val composerRef = composer as B0.m_2
        var flags: Int = (changed as Number).toInt()

        // Mark whether the scope changed since the last composition
        if (flags and 0xE == 0) {
            // With changed = 0 the masked bits are zero, so flags becomes 4 when e(boxScope)
            // returns true and 2 otherwise; a caller that already set any of bits 1 to 3 keeps its
            // value.
            flags = flags or if ((composerRef as B0.D_2).e(boxScope)) 4 else 2
        }

        // 0x5B keeps bits 0, 1, 3, 4 and 6, and the result equals 18 only when bits 1 and 4 are
        // set and the others are clear: flags 18 passes, while 20 (bit 2 set above) gives 16 and
        // falls through; x() must also return true before P() replaces the drawing.
        if (flags and 0x5B == 18 && (composerRef as B0.D_2).x()) {
            composerRef.P()
        } else {
            val composerImpl = composerRef as B0.D_2
            // Orientation comes from the Android Configuration read through k and is used only by
            // the EditorEventSender below.
            val orientation = (composerImpl.k(app.adapters.P_2.a) as Configuration).orientation
            // A source that is not an EditorImpl fails here with a ClassCastException.
            val editor = source as EditorImpl

            composerImpl.V(1157296644)
            val sourceChanged = composerImpl.e(source)
            var remembered = composerImpl.A()
            val empty = B0.l_2.a
            // The close action is rebuilt only when e(source) reports true or A() returns the
            // sentinel B0.l_2.a; the new value is stored with h0, and on later passes the stored
            // one is reused.
            if (sourceChanged || remembered === empty) {
                remembered = ly.img.android.pesdk.ui.panels.item.Y_2(source, 14)
                composerImpl.h0(remembered)
            }
            composerImpl.q(false)
            val onClose = remembered as Function0<*>

            // Drawn on every pass that is not skipped, whether or not the panel is expanded; the
            // senders all target panel with distinct tags, while onClose comes from source. The
            // flags argument moves mode bits 4 to 6 into bits 7 to 9 and sets 0x1000, so mode 0x10
            // gives 0x80 or 0x1000 = 0x1080.
            LazyKt.editorToolbar(
                editor.title
                , editor.subtitle
                , colorMode
                , panel.timeline
                , settings.isExpanded
                , settings.isUiVisible
                , EditorCallback(panel, 0)
                , EventSender(panel, 10)
                , EventSender(panel, 11)
                , EditorEventSender(panel, boxScope, orientation, 1)
                , EventSender(panel, 12)
                , EventSender(panel, 13)
                , onClose
                , composerRef
                , mode shl 3 and 0x380 or 0x1000
                , 0
            )
            composerImpl.V(-1567230596)

            // contentAlignment is used for the box policies, and panelAlignment places the column,
            // floating button and overlay inside boxScope.
            val contentAlignment = M0.a_2.a
            val panelAlignment = M0.a_2.X
            val baseModifier = M0.l_2.a
            // Read once; the same value gates the column, the panel content and the overlay
            // further down, so they appear and disappear together.
            val expanded = settings.isExpanded
            val applier = composerImpl.a
            if (expanded) {
                val filledModifier = o0.n0_2.g(baseModifier)
                // The column's modifier starts from baseModifier passed through g, is aligned at
                // panelAlignment in the outer scope, and then has PanelLayoutModifier added, which
                // receives panel, density and both Boolean states.
                val columnModifier =
                    androidx.compose.ui.layout.a_2.l(
                        (boxScope as o0.z_2).a(filledModifier, panelAlignment),
                        PanelLayoutModifier(
                            panel,
                            density,
                            visibleState,
                            offsetState
                        )
                    )
                composerImpl.V(-483455358)
                val columnPolicy = app.ui.compose4.C_2.a(
                    o0.k_2.c, M0.a_2.B0, composerRef
                )

                composerImpl.V(-1323940314)
                val densityLocal = g1.j0_2.e
                val layoutDensity = composerImpl.k(densityLocal) as x1.b_2
                val layoutDirectionLocal = g1.j0_2.k
                val layoutDirection = composerImpl.k(layoutDirectionLocal) as x1.j_2
                val viewConfigurationLocal = g1.j0_2.p
                val viewConfiguration = composerImpl.k(viewConfigurationLocal) as app.adapters.L0_2
                val nodeFactory = f1.l_2.b

                val columnContent = androidx.compose.ui.layout.a_2.j(columnModifier)

                // hasApplier is computed once and reused for the inner box check; when applier is
                // not a B0.e_2, B0.E_2.C() runs and a NullPointerException ends the pass.
                val hasApplier = applier is B0.e_2
                if (!hasApplier) {
                    B0.E_2.C()
                    throw NullPointerException()
                }

                composerImpl.Y()
                // The flag L selects between l(nodeFactory) and j0(); either way, x is cleared
                // afterwards, and the same pattern repeats for the box and the overlay below.
                if (composerImpl.L) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                composerImpl.x = false

                val setMeasurePolicy = f1.l_2.e
                // Measure policy, density and layout direction are applied in this order through
                // the f1.l_2 setters; view configuration goes through nc.a_2.i together with the
                // content call.
                B0.E_2.M(composerRef, columnPolicy, setMeasurePolicy)
                val setDensity = f1.l_2.d
                B0.E_2.M(composerRef, layoutDensity, setDensity)
                val setLayoutDirection = f1.l_2.f
                B0.E_2.M(composerRef, layoutDirection, setLayoutDirection)
                val setViewConfiguration = f1.l_2.g
                columnContent.u(
                    nc.a_2.i(
                        composerRef,
                        viewConfiguration,
                        setViewConfiguration,
                        composerImpl,
                        composerRef
                    ),
                    composerRef,
                    0
                )

                composerImpl.V(2058660585)
                composerImpl.V(1917681639)

                val menu = settings.menu
                // When settings has no menu, no options menu is drawn and the column holds only
                // the slot box.
                if (menu != null) {
                    // The menu's expanded flag is the value of offsetState, the same state handed
                    // to PanelLayoutModifier; a value that is not a Boolean throws here.
                    val menuExpanded = offsetState.value as Boolean
                    composerImpl.V(1157296644)
                    val stateChanged = composerImpl.e(offsetState)
                    val rememberedToggle = composerImpl.A()
                    // This follows the same reuse rule as onClose: bc.F_2.h builds the toggle only
                    // when e(offsetState) is true or A() returns the sentinel, and otherwise the
                    // stored result is used.
                    val onToggle =
                        if (stateChanged || rememberedToggle === empty) bc.F_2.h(offsetState, 22, composerImpl) else rememberedToggle
                    composerImpl.q(false)
                    // Item selections go to panel through ItemCallback with tag 9.
                    AppHelpers.optionsMenu(
                        null
                        , menu
                        , menuExpanded
                        , onToggle as Function0<*>
                        , ItemCallback(panel, 9)
                        , composerRef
                        , 64
                        , 1
                    )
                }

                composerImpl.q(false)

                composerImpl.V(733328855)
                // The inner box is laid out with contentAlignment and reads the density, direction
                // and view configuration locals again rather than reusing the column's values.
                val boxPolicy = o0.t_2.c(
                    contentAlignment,
                    false,
                    composerRef
                )
                composerImpl.V(-1323940314)

                val boxDensity = composerImpl.k(densityLocal) as x1.b_2
                val boxLayoutDirection = composerImpl.k(layoutDirectionLocal) as x1.j_2
                val boxViewConfiguration = composerImpl.k(viewConfigurationLocal) as app.adapters.L0_2

                val boxContent = androidx.compose.ui.layout.a_2.j(baseModifier)
                if (!hasApplier) {
                    B0.E_2.C()
                    throw NullPointerException()
                }

                composerImpl.Y()

                if (composerImpl.L) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                composerImpl.x = false
                B0.E_2.M(composerRef, boxPolicy, setMeasurePolicy)
                B0.E_2.M(composerRef, boxDensity, setDensity)
                B0.E_2.M(composerRef, boxLayoutDirection, setLayoutDirection)
                boxContent.u(
                    nc.a_2.i(
                        composerRef,
                        boxViewConfiguration,
                        setViewConfiguration, composerImpl, composerRef
                    ),
                    composerRef,
                    0
                )

                composerImpl.V(2058660585)
                val boxScopeInstance = o0.v_2.a
                // slotFlags bits 1 to 3 move to bits 4 to 6 under mask 0x70, 6 is always set, and
                // mode bits 22 to 24 land in bits 7 to 9: slotFlags 0xE with mode 0 gives 0x70 or
                // 6 = 0x76.
                val slotChanged = slotFlags shl 3 and 0x70 or 6 or (mode shr 15 and 0x380)

                // The caller's slot is drawn inside the box, with o0.v_2.a as its scope and
                // slotModifier as its modifier.
                slotRenderer.invoke(boxScopeInstance, slotModifier, composerRef, slotChanged)

                // Issued twice, matching the two nested layouts (column, then box) built in this
                // branch; the overlay branch, which builds one layout, issues it once.
                j0.q_2.x(composerImpl, false, true, false, false)
                j0.q_2.x(composerImpl, false, true, false, false)
            }

            composerImpl.q(false)
            composerImpl.V(-1567228997)
            if (expanded) {
                val panelContent = editor.panelContent
                if (panelContent != null) {
                    // Panel content is drawn only while expanded and when the editor supplies it,
                    // and its result must be a ComponentBase. Its flags keep mode bits 10 to 12 as
                    // bits 1 to 3, so mode 0x1C00 shifted right by 9 is 0xE and stays 0xE.
                    AppContextHolder.render(
                        panelContent.invoke(
                            header,
                            composerRef,
                            mode shr 9 and 0xE
                        ) as ComponentBase,
                        composerRef,
                        0
                    )
                }
            }

            composerImpl.q(false)
            composerImpl.V(-1567228749)
            // The floating button ignores expanded and shows whenever settings.showFloatingButton
            // is true. It is placed at panelAlignment and shifted by PanelOffsetModifier, and its
            // press goes to panel with tag 9.
            if (settings.showFloatingButton) {
                LazyKt.floatingButton(
                    androidx.compose.ui.layout.a_2.k(
                        (boxScope as o0.z_2).a(baseModifier, panelAlignment),
                        PanelOffsetModifier(panel, density, 3)
                    ),
                    EventSender(panel, 9),
                    composerRef,
                    0
                )
            }

            composerImpl.q(false)
            // The overlay needs both expanded and a non-null overlayContent; it is drawn after the
            // floating button in its own box at panelAlignment, using the same mode bits as the
            // panel content.
            if (expanded) {
                val overlayContent = editor.overlayContent
                if (overlayContent != null) {
                    val overlayModifier = (boxScope as o0.z_2).a(baseModifier, panelAlignment)
                    composerImpl.V(733328855)
                    val overlayPolicy = o0.t_2.c(
                        contentAlignment, false, composerRef
                    )
                    composerImpl.V(-1323940314)

                    val overlayDensity = composerImpl.k(g1.j0_2.e) as x1.b_2
                    val overlayLayoutDirection = composerImpl.k(g1.j0_2.k) as x1.j_2
                    val overlayViewConfiguration = composerImpl.k(g1.j0_2.p) as app.adapters.L0_2
                    val overlayFactory = f1.l_2.b
                    val overlayBox = androidx.compose.ui.layout.a_2.j(overlayModifier)

                    // Unlike the column branch, the applier is tested directly here, with the same
                    // outcome on failure.
                    if (applier !is B0.e_2) {
                        B0.E_2.C()
                        throw NullPointerException()
                    }
                    composerImpl.Y()

                    if (composerImpl.L) {
                        composerImpl.l(overlayFactory)
                    } else {
                        composerImpl.j0()
                    }

                    composerImpl.x = false
                    B0.E_2.M(composerRef, overlayPolicy, f1.l_2.e)
                    B0.E_2.M(composerRef, overlayDensity, f1.l_2.d)
                    B0.E_2.M(composerRef, overlayLayoutDirection, f1.l_2.f)
                    overlayBox.u(
                        nc.a_2.i(
                            composerRef,
                            overlayViewConfiguration, f1.l_2.g, composerImpl, composerRef
                        ),
                        composerRef,
                        0
                    )

                    composerImpl.V(2058660585)

                    AppContextHolder.render(
                        overlayContent.invoke(
                            header,
                            composerRef,
                            (mode shr 9) and 0xE
                        ) as ComponentBase
                        , composerRef
                        , 0
                    )
                    j0.q_2.x(composerImpl, false, true, false, false)
                }
            }
        }
        // Returned on every path, including the skipped one.
        return Unit
    }
}
