package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// Binding (part 23, README, "The Compose binding"): an obfuscated facade of Compose modifiers in compiled
// form (sizes in dp; the int is the defaults mask: 2 leaves the vertical padding at 0):
// L Modifier.padding(horizontal, vertical), c PaddingValues(horizontal, vertical), j Modifier.background(color, shape);
// D the direct executor (runs a task on the calling thread).
object e_2 {
    @JvmStatic
    fun D(): java.util.concurrent.Executor = com.google.common.util.concurrent.MoreExecutors.directExecutor()

    @JvmStatic
    fun L(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = if ((defaults and 2) != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun c(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
        PaddingValues(horizontal = horizontal.dp, vertical = if ((defaults and 2) != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun j(modifier: Modifier?, color: Color, shape: Shape): Modifier = (modifier ?: Modifier).background(color, shape)
}
