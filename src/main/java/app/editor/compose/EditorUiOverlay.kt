/*
 * Places the editor's overlay component, taken from EditorImpl.overlay, into a box aligned by
 * overlayAlignment within editorUiScope. C only forwards to content. content first merges
 * editorUiScope's state into changed and may skip, then checks flags read from editorState.value
 * and whether an overlay exists. Only after that does it build the box node and render. Both
 * branches build the same node and pass the ComponentBase that overlay.u returns to
 * AppContextHolder.render.
 */
package app.editor.compose

import B0.D_2
import B0.E_2
import B0.Z0_2
import B0.k0_2
import B0.m_2

import Df.EditorUiState

import M0.o_2

import Qf.ComponentBase

import Xc.e_2

import bc.F_2

import d1.H_2

import f1.k_2

import app.adapters.L0_2
import app.adapters.j0_2
import app.ui.compose.*
import Xc.u

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import app.ui.compose4.c0_2
import app.ui.compose4.t_2
import app.ui.compose4.u_2
import app.ui.compose4.a

import Pf.EditorContext
import Pf.EditorContext2

import app.editor.config.EditorImpl

import fh.AppContextHolder

public class EditorUiOverlay(
    public val editorContext: EditorContext,
    editorState: k0_2<EditorUiState>,
    public val editorScope: EditorContext2,
    public val parentChanged: Int,
    public val value: Int
) : Lambda<Unit>(4), Xc.ContentSlot4<u_2, c0_2, m_2, Int, Unit> {
    /**
     * The flags are read through value each time content runs, so each call sees the state current
     * at that moment.
     */
    public val editorState: Z0_2<EditorUiState> = editorState

    override fun C(p1: u_2, p2: c0_2, p3: m_2, p4: Int) {
        return content(p1, p2, p3, p4)
    }

    // Places the editor's overlay component in a box aligned inside the editor UI.
    // Variant 0 needs only the overlay flag; other variants also require the overlay not to be suppressed.
    public fun content(
        editorUiScope: u_2,
        it: c0_2,
        composer: m_2,
        changed: Int
    ) {
        val boxAlignment: M0.g_2 = M0.a_2.a
        val overlayAlignment: M0.g_2 = M0.a_2.X
        val modifier: M0.o_2 = M0.l_2.a
        when (value) {
            0 -> {
                // When changed has none of the bits in mask 0xe set, the bit for editorUiScope is
                // filled in: 4 when composer.e(editorUiScope) returns true, and 2 otherwise. For
                // example, changed = 0 with e returning false gives dirty = 2.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as D_2).e(editorUiScope)) 4 else 2)
                } else {
                    changed
                }
                // Skipping needs (dirty and 0x28b) to equal 130, that is bits 1 and 7 set and bits
                // 0, 3 and 9 clear, and x() to return true. For example, changed = 128 with e
                // false gives dirty = 130 and reaches x(), while dirty = 2 always continues.
                if ((dirty and 0x28b) == 130) {
                    val composerImpl = composer as D_2
                    if (composerImpl.x()) {
                        composerImpl.P()
                        return
                    }
                }
                if (editorState.value.isOverlayVisible) {
                    // The cast throws ClassCastException when editorContext is not an EditorImpl,
                    // and a null overlay leaves this call drawing nothing.
                    val overlay = (editorContext as EditorImpl).overlay
                    if (overlay != null) {
                        val alignedModifier: o_2 = editorUiScope.a(modifier, overlayAlignment)
                        val composerImpl = composer as D_2
                        composerImpl.V(733328855)
                        val measurePolicy: H_2 = t_2.c(boxAlignment, false, composerImpl)
                        composerImpl.V(-1323940314)
                        val density = composerImpl.k(j0_2.e) as x1.b_2
                        val layoutDirection = composerImpl.k(j0_2.k) as x1.j_2
                        val viewConfiguration = composerImpl.k(j0_2.p) as L0_2
                        val nodeFactory: k_2 = f1.l_2.b
                        val skippableContent = androidx.compose.ui.layout.a_2.j(alignedModifier)
                        // When the composer's field a is not a B0.e_2, E_2.C() runs and a
                        // NullPointerException is thrown before any node exists.
                        if (composerImpl.a !is B0.e_2) {
                            E_2.C()
                            throw NullPointerException()
                        }
                        composerImpl.Y()
                        if (composerImpl.L) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.j0()
                        }
                        composerImpl.x = false
                        E_2.M(composerImpl, measurePolicy, f1.l_2.e)
                        E_2.M(composerImpl, density, f1.l_2.d)
                        E_2.M(composerImpl, layoutDirection, f1.l_2.f)
                        skippableContent.u(F_2.g(composerImpl, viewConfiguration, f1.l_2.g, composerImpl), composerImpl, 0)
                        composerImpl.V(2058660585)
                        // overlay.u gets editorScope and (parentChanged shr 6) and 0xe, so
                        // parentChanged = 384 gives 6. Its result must be a ComponentBase, or the
                        // cast throws.
                        AppContextHolder.render(
                            overlay.u(editorScope, composerImpl, (parentChanged shr 6) and 0xe) as ComponentBase,
                            composerImpl,
                            0
                        )
                        // After rendering, the q calls run in the fixed order false, true, false,
                        // false, the same sequence as in the other branch.
                        composerImpl.q(false)
                        composerImpl.q(true)
                        composerImpl.q(false)
                        composerImpl.q(false)
                    }
                }
                return
            }

            else -> {
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as D_2).e(editorUiScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x28b) == 130) {
                    val composerImpl = composer as D_2
                    if (composerImpl.x()) {
                        composerImpl.P()
                        return
                    }
                }
                // Apart from this condition, the branch repeats variant 0 step for step, so any
                // change to the box setup or the render call has to be made in both places.
                if (editorState.value.isOverlayVisible && !editorState.value.isOverlaySuppressed) {
                    val overlay = (editorContext as EditorImpl).overlay
                    if (overlay != null) {
                        val alignedModifier: o_2 = editorUiScope.a(modifier, overlayAlignment)
                        val composerImpl = composer as D_2
                        composerImpl.V(733328855)
                        val measurePolicy: H_2 = t_2.c(boxAlignment, false, composerImpl)
                        composerImpl.V(-1323940314)
                        val density = composerImpl.k(j0_2.e) as x1.b_2
                        val layoutDirection = composerImpl.k(j0_2.k) as x1.j_2
                        val viewConfiguration = composerImpl.k(j0_2.p) as L0_2
                        val nodeFactory: k_2 = f1.l_2.b
                        val skippableContent = androidx.compose.ui.layout.a_2.j(alignedModifier)
                        if (composerImpl.a !is B0.e_2) {
                            E_2.C()
                            throw NullPointerException()
                        }
                        composerImpl.Y()
                        if (composerImpl.L) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.j0()
                        }
                        composerImpl.x = false
                        E_2.M(composerImpl, measurePolicy, f1.l_2.e)
                        E_2.M(composerImpl, density, f1.l_2.d)
                        E_2.M(composerImpl, layoutDirection, f1.l_2.f)
                        skippableContent.u(F_2.g(composerImpl, viewConfiguration, f1.l_2.g, composerImpl), composerImpl, 0)
                        composerImpl.V(2058660585)
                        AppContextHolder.render(
                            overlay.u(editorScope, composerImpl, (parentChanged shr 6) and 0xe) as ComponentBase,
                            composerImpl,
                            0
                        )
                        composerImpl.q(false)
                        composerImpl.q(true)
                        composerImpl.q(false)
                        composerImpl.q(false)
                    }
                }
                return
            }
        }
    }
}
