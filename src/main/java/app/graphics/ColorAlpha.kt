package app.graphics

import androidx.compose.ui.graphics.Color

/** A packed colour with its alpha replaced (app/ui3's DisabledContentTint: the disabled content colour). */
fun Color.Companion.withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
