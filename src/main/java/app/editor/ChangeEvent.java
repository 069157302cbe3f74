/*
 * Abstract base for editor actions; declares no members of its own.
 */
package app.editor;

public abstract class ChangeEvent implements EditorAction {
}
