/*
 * Draws parts of the editor screen behind one four-argument slot chosen by kind. With kind 0 or 2,
 * C emits one lazy-list item: it folds change bits for the interval and index into flags, then
 * either calls the composer's P() or emits the item with its key and a content lambda built from
 * interval, data and local index. Other kinds go to editorUi, which draws the actions bar (kind
 * 1), the items list with its bottom bar (kind 3) or the overlay surface (any other kind).
 */
package app.ui5

import app.editor.EditorUiViewState
import app.editor.actions.ActionsCallback
import app.editor.actions.ActionsViewModel
import app.editor.items.ItemsCallback
import app.editor.items.ItemsViewModel
import app.editor.overlay.OverlayActions
import app.editor.overlay.OverlayUiState
import app.ui.compose.P
import app.ui.compose.c
import app.ui.compose.e
import app.ui.compose.k
import app.ui.compose.x
import app.ui.compose4.a
import o0.a
import o0.c
import Kf.p
import R0.b
import r0.a
import r0.c

internal class EditorContent(
    val kind: Int,
    val owner: Any?,
    val data: Any?,
) : Xc.ContentSlot4<Any?, Any?, Any?, Any?, Any?> {
    override fun C(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (kind) {
            0 -> {
                val interval = first as r0.f_2
                val index = (second as Number).toInt()
                val composer = third as B0.m_2
                val changed = (fourth as Number).toInt()
                // When changed has no bits in 0xe, the interval bits are filled in: 4 if the
                // composer's e check passes, else 2; changed 0 with e false gives 2.
                var flags = if ((changed and 0xe) == 0) {
                    (if (!(composer as B0.D_2).e(interval)) 2 else 4) or changed
                } else {
                    changed
                }
                // The index bits are added only when changed has none in 0x70: 32 or 16 by
                // c(index), so 2 becomes 18.
                if ((changed and 0x70) == 0) {
                    flags = flags or if ((composer as B0.D_2).c(index)) 32 else 16
                }
                // Only a masked value of exactly 146 (bits 2, 16, 128 set; 1, 8, 64, 512 clear)
                // may take the P() branch; 18 cannot, lacking bit 128.
                if ((flags and 0x2db) == 146 && (composer as B0.D_2).x()) {
                    (composer as B0.D_2).P()
                } else {
                    // With interval.a 10 and index 13, the local index is 3.
                    val localIndex = index - interval.a
                    // A null key function yields a null key.
                    val key = (interval.c as p0.l_2).a
                    // Only the 0x70 bits of flags reach the child, joined with 0xe08; flags 18
                    // gives 0xe18.
                    v0.m0_2.h(
                        key?.invoke(localIndex), index, (owner as app.ui5.U_2).q,
                        Y0.c_2.u(composer, 1210565839, o0.w_2(interval, data as p0.g_2, localIndex, 2)),
                        composer, (flags and 0x70) or 0xe08,
                    )
                }
                return Unit
            }
            1 -> {
                editorUi(first as o0.u_2, second as o0.c0_2, third as B0.m_2, (fourth as Number).toInt())
                return Unit
            }
            2 -> {
                // Same steps as kind 0 with Lf and Kf types and D.d_2.f as emitter; the 4-or-2
                // test is written reversed but yields the same values.
                val interval = first as Lf.e_2
                val index = (second as Number).toInt()
                val composer = third as B0.m_2
                val changed = (fourth as Number).toInt()
                var flags = if ((changed and 0xe) == 0) {
                    (if ((composer as B0.D_2).e(interval)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or if ((composer as B0.D_2).c(index)) 32 else 16
                }
                if ((flags and 0x2db) == 146 && (composer as B0.D_2).x()) {
                    (composer as B0.D_2).P()
                } else {
                    val localIndex = index - interval.a
                    val key = (interval.c as Kf.k_2).a
                    D.d_2.f(
                        key?.invoke(localIndex), index, (owner as Kf.D_2).p,
                        Y0.c_2.u(composer, 1470879171, o0.w_2(interval, data as Kf.g_2, localIndex, 26)),
                        composer, (flags and 0x70) or 0xe08,
                    )
                }
                return Unit
            }
            else -> {
                editorUi(first as o0.u_2, second as o0.c0_2, third as B0.m_2, (fourth as Number).toInt())
                return Unit
            }
        }
    }

    fun editorUi(
        scope: o0.u_2,
        slot: o0.c0_2,
        composer: B0.m_2,
        changed: Int,
    ) {
        val alignment = M0.a_2.X
        val base = M0.l_2.a
        when (kind) {
            1 -> {
                val flags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as B0.D_2).e(scope)) 4 else 2)
                } else {
                    changed
                }
                // Skipping needs masked flags of exactly 130 (bits 2 and 128 set; 1, 8, 512
                // clear); changed 128 with e false gives 130.
                if ((flags and 0x28b) == 130) {
                    val impl = composer as B0.D_2
                    if (impl.x()) {
                        impl.P()
                        return
                    }
                }
                // The actions bar is drawn only while the state held in data is not hidden.
                if (!((data as B0.Z0_2<*>).value as EditorUiViewState).isHidden) {
                    S5.l_2.m(
                        com.bumptech.glide.e_2.J(scope.a(base, alignment), 16f),
                        ActionsCallback(owner as ActionsViewModel, 1),
                        composer,
                        0,
                    )
                }
            }
            3 -> {
                val scopeFlags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as B0.D_2).e(scope)) 4 else 2)
                } else {
                    changed
                }
                // Slot bits are 32 or 16 by e(slot), added only when changed has no 0x70 bits.
                val flags = if ((changed and 0x70) == 0) {
                    scopeFlags or (if ((composer as B0.D_2).e(slot)) 32 else 16)
                } else {
                    scopeFlags
                }
                if ((flags and 0x2db) == 146) {
                    val impl = composer as B0.D_2
                    if (impl.x()) {
                        impl.P()
                        return
                    }
                }
                val modifier = qa.C_2.z(base, g1.r_2.K0, app.ui.compose4.Q_2(10))
                val top = slot.c()
                val bottom = slot.a()
                // 84f is added below the list and also sizes the bar, so both uses must change
                // together.
                val barHeight = 84f
                // For slot.c() 24 and slot.a() 16 the list gets top 24 and bottom 100.
                val listModifier = o0.n0_2.f(com.bumptech.glide.e_2.N(modifier, 0.0f, top, 0.0f, bottom + barHeight, 5))
                val state = data as B0.Z0_2<*>
                val model = owner as ItemsViewModel
                // List and bar read the same items and get ItemsCallbacks over one model, in modes
                // 1 and 2.
                qa.C_2.i(listModifier, (state.value as EditorUiViewState).items, ItemsCallback(model, 1), composer, 64)
                app.coroutine2.H_2.g(
                    o0.n0_2.h(com.bumptech.glide.e_2.N(scope.a(base, alignment), 0.0f, 0.0f, 0.0f, slot.a(), 7), barHeight),
                    (state.value as EditorUiViewState).items,
                    ItemsCallback(model, 2),
                    composer,
                    64,
                )
            }
            else -> {
                val flags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as B0.D_2).e(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((flags and 0x28b) == 130) {
                    val impl = composer as B0.D_2
                    if (impl.x()) {
                        impl.P()
                        return
                    }
                }
                // Here owner is the state and data the OverlayActions, reversed from kinds 1 and
                // 3.
                val state = owner as B0.Z0_2<*>
                if (!(state.value as OverlayUiState).content.isHidden) {
                    val modifier = o0.n0_2.h(scope.a(o0.n0_2.g(base), alignment), 84f)
                    // The surface color is the composer's value for app.swipe.G_2.a, converted by
                    // bg.g_2.b and passed with 0.95f to R0.s_2.b.
                    val local = app.swipe.G_2.a
                    z0.i2.a(
                        modifier,
                        null,
                        R0.s_2.b(bg.g_2.b((composer as B0.D_2).k(local) as app.swipe.E_2, composer), 0.95f),
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        Y0.c_2.u(composer, 231021346, m0.t0_2(28, state, data as OverlayActions)),
                        composer,
                        12582912,
                        122,
                    )
                }
            }
        }
    }
}
