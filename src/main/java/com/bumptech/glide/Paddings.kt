package com.bumptech.glide

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Binding (README, "The Compose binding"): Modifier.padding in defaults-mask form (a set bit: that
 * side's default, 0 dp), as app.editor.items' labels call it.
 */
object Paddings {
    /** `padding(horizontal, vertical)`; mask bit 0 the horizontal, bit 1 the vertical. */
    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /** `padding(start, top, end, bottom)`; mask bits 0-3 in that order. */
    @JvmStatic
    fun edgePadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )
}
