/*
 * Marker subtype of EditorChange with no members, grouping the editor's actions.
 */
package app.editor;

public interface EditorAction extends EditorChange {
}
