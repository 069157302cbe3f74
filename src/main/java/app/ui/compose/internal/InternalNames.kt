package app.ui.compose.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// Binding (README, "The Compose binding"): Compose runtime's rememberComposableLambda in compiled
// form (composer, key, block), as the canvas menu's surface content is remembered.

fun rememberComposableLambda(composer: Composer, key: Int, block: Function<*>): ComposableLambda =
    app.compose.util.AppHelpers.rememberComposableLambda(composer, key, block)
