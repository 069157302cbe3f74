package scope

/** The editor that the editor's scopes work in (EditorContext2.context). */
interface EditorContext
