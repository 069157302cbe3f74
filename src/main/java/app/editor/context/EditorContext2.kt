package app.editor.context

import app.editor.config.EditorImpl
import app.fill.Selection2
import app.scene.assets.EngineInstance

// The editor's value scopes (app.editor.ui's LazyValueScope, SimpleValueScope, ValueScope, the
// inspector bar's scope that BranchingFunction's cases 20/21 read): a scope that works in the
// editor state it takes from its parent ([state]) and may hold a selected block ([value]). b, c and
// d are the names BranchingFunction reads them under.

/** The editor state the scopes work in. */
typealias EditorContext = scope.EditorContext

/** The value scopes' base: the editor's scope, one class under both names. */
typealias EditorContext2 = scope.EditorContext2

val EditorContext2.b: EditorContext get() = state

fun EditorContext2.b(): EditorContext = state

fun EditorContext2.c(context: EditorContext): Selection2? = value(context)

fun EditorContext2.d(context: EditorContext): Selection2 =
    requireNotNull(value(context)) { "Required value was null." }

/** The editor's engine (case 20 reaches the block API through it). */
fun EditorImpl.b(): EngineInstance = engine

/** The selected block's id. */
val Selection2.a: Int get() = designBlock
