package scope

/**
 * The editor's scope: what a panel, dock or sheet of the editor runs in. Each scope reaches the
 * editor it works in through [context]; a child scope keeps its parent's.
 */
abstract class EditorContext2 {
    abstract val context: EditorContext
}
