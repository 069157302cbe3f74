/*
 * Turns a stored click callback into a composable body; the mode chooses which component gets it
 * and which bits of flags are passed on. Modes 0 to 3 pass the callback with EditorSession or
 * GizmoLayoutParams content to the same call. The even modes also add a value derived from
 * k(G_2.a). Mode 4 pairs the callback with a done label, and mode 5 or above hands it to
 * EngineUtilsKt.RetryButton.
 */
package app.ui

import B0.D_2
import app.editor.engine.EngineUtils as EngineUtilsKt
import v0.m0_2
import app.swipe.E_2
import app.swipe.G_2
import app.swipe.b
import app.ui.compose.P
import app.ui.compose.k
import app.ui.compose.x
import ly.img.android.pesdk.ui.R

class ContentWrapper(val content: () -> Unit, val flags: Int, val mode: Int) : (B0.m_2, Int) -> Unit {
    override operator fun invoke(p1: B0.m_2, p2: Int) {
        renderContent(p1, p2)
    }

    fun renderContent(p1: B0.m_2, p2: Int) {
        // Skip when the composer reports nothing changed; the restart variant always runs.
        if (mode in 0..4 && (p2 and 0xb) == 2) {
            val composerImpl = p1 as D_2
            if (composerImpl.x()) {
                composerImpl.P()
                return
            }
        }
        when (mode) {
            // Example: flags 0x30 shifted right by 3 gives 6, and 6 and 0xe is 6, so the even
            // modes pass 0x30000006. Modes 1 and 3 mask flags directly instead.
            0 -> com.bumptech.glide.d_2.q(content, null, false, null, z0.s_2.c(0L, ((p1 as D_2).k(G_2.a) as E_2).b(), 0L, 0L, p1, 13), null, null, null, null, EditorSession.tintedContent, p1, 0x30000000 or ((flags shr 3) and 0xe), 494)
            1 -> com.bumptech.glide.d_2.q(content, null, false, null, null, null, null, null, null, EditorSession.content, p1, 0x30000000 or (flags and 0xe), 510)
            2 -> com.bumptech.glide.d_2.q(content, null, false, null, z0.s_2.c(0L, ((p1 as D_2).k(G_2.a) as E_2).b(), 0L, 0L, p1, 13), null, null, null, null, GizmoLayoutParams.tintedContent, p1, 0x30000000 or ((flags shr 3) and 0xe), 494)
            3 -> com.bumptech.glide.d_2.q(content, null, false, null, null, null, null, null, null, GizmoLayoutParams.content, p1, 0x30000000 or (flags and 0xe), 510)
            4 -> M5.j_2.q(m0_2.x0(R.string.common_done, p1), content, null, M5.j_2.w(), p1, flags and 0x70, 4)
            else -> EngineUtilsKt.RetryButton(content, p1, B0.E_2.O(flags or 1))
        }
    }
}
