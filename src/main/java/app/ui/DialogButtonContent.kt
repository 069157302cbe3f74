package app.ui

import B0.D_2
import app.ui.compose.P
import app.ui.compose.x

/**
 * A dialog's button as a composable lambda block (CoreUtils.confirmDialog): mode 2 the confirm
 * button, whose onClick flags sit in bits 3-5 of [flags], any other mode the dismiss button (bits
 * 0-2); both are material3 TextButtons with ResetDialogTexts' labels.
 */
class DialogButtonContent(val onClick: () -> Unit, val flags: Int, val mode: Int) : (B0.m_2, Int) -> Unit {
    override operator fun invoke(p1: B0.m_2, p2: Int) {
        // Skip when the composer reports nothing changed.
        if ((p2 and 0xb) == 2) {
            val composerImpl = p1 as D_2
            if (composerImpl.x()) {
                composerImpl.P()
                return
            }
        }
        @Suppress("UNCHECKED_CAST")
        when (mode) {
            2 -> com.bumptech.glide.d_2.q(onClick as kotlin.jvm.functions.Function0<*>, null, false, null, null, null, null, null, null, ResetDialogTexts.confirmLabel as Xc.d_2<Any?, Any?, Any?, Any?>, p1, 0x30000000 or ((flags shr 3) and 0xe), 510)
            else -> com.bumptech.glide.d_2.q(onClick as kotlin.jvm.functions.Function0<*>, null, false, null, null, null, null, null, null, ResetDialogTexts.dismissLabel as Xc.d_2<Any?, Any?, Any?, Any?>, p1, 0x30000000 or (flags and 0xe), 510)
        }
    }
}
