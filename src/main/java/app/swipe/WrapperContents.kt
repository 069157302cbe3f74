package app.swipe

import androidx.compose.runtime.Composer
import app.text.TextAppearance

/** WrapperContent of content that may be missing (DisabledContentTint's): a missing content draws nothing. */
fun WrapperContent(style: TextAppearance, content: ((Composer, Int) -> Unit)?, flags: Int, kind: Int): WrapperContent =
    WrapperContent(style, content ?: { _, _ -> }, flags, kind)
