package app.ui.insets

import androidx.compose.foundation.layout.asPaddingValues

/** Binding (README, "The Compose binding"): foundation's PaddingValues under app.ui.insets (ComposableWrapper's content padding). */
typealias Padding = androidx.compose.foundation.layout.PaddingValues

// Binding (README, "The Compose binding"): foundation's WindowInsets, the padding that insets give
// at a density (asPaddingValues) and a fixed padding (PaddingValues(start, top, end, bottom)), as
// app.swipe.ComposeLambda's kind 1 names them.
typealias WindowInsets = androidx.compose.foundation.layout.WindowInsets

fun InsetsPadding(insets: WindowInsets?, density: androidx.compose.ui.unit.Density?): Padding =
    insets!!.asPaddingValues(density!!)

fun FixedPadding(
    start: androidx.compose.ui.unit.Dp,
    top: androidx.compose.ui.unit.Dp,
    end: androidx.compose.ui.unit.Dp,
    bottom: androidx.compose.ui.unit.Dp,
): Padding = androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom)
