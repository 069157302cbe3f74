package app.editor2

import androidx.compose.runtime.Composer

// Names that app.editor2's files use without importing them: the editor scope (PanelLambda) and
// the composer's group end (the canvas menu providers), as app.ui.compose binds them.

typealias EditorContext2 = scope.EditorContext2

/** Ends the current group: a node when [isNode], else a replaceable group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
