package scope

/** The editor's scope under the name that EditorActionLambda reads it by. */
typealias EditorScope = EditorContext2

/** A sheet's content, which EditorActionLambda kind 0 puts in the sheet's content state. */
typealias ComposableContent = Function2<*, *, *>
