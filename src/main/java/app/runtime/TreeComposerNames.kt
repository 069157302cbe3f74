package app.runtime

import androidx.compose.runtime.Composer

// Binding (README, "Composer members"): Compose's Composer under the names that app.lazy.ContentLambda
// gives it (TreeComposer, and TreeComposerImpl for the casts to the internal ComposerImpl), with the
// members that it calls under their own names: startGroup = startReplaceableGroup, end(isNode),
// isSkipping() = skipping.

typealias TreeComposer = Composer

typealias TreeComposerImpl = Composer

fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

/** Ends the current group: a node when [isNode], else a replaceable group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

fun Composer.isSkipping(): Boolean = skipping

/** A flag that a composable keeps across compositions (the timer menu's open state, the fill card's picker state). */
typealias ValueHolder = androidx.compose.runtime.MutableState<Boolean>

/** The lazy layout's item provider as remembered by its content: a State holding the provider's maker. */
typealias ProviderState = androidx.compose.runtime.State<Any?>

/** The runtime's effects (runtime.Effects) under the name that app.lazy.ContentLambda gives them. */
typealias Effects = runtime.Effects
