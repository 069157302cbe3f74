package app.ui.modifier

import androidx.compose.ui.Modifier

/**
 * Binding (README, "The Compose binding"): the empty Modifier (Modifier.Companion): Java callers read
 * EmptyModifier.INSTANCE, Kotlin callers (app.swipe.ContentColumnLayout) the object itself; every
 * member is the empty Modifier's (then(other) gives other).
 */
object EmptyModifier : Modifier by Modifier
