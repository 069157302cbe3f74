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
