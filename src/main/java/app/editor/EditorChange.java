package app.editor;

/**
 * Marker interface of the editor's change events (bottom inset, page, selection...): they are
 * editor actions, dispatched through the controller's handlers by their class.
 */
public interface EditorChange extends EditorAction2 {
}
