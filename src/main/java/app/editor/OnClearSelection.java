/*
 * A data-free editor action; INSTANCE is a shared value, compared by identity.
 */
package app.editor;

public final class OnClearSelection implements EditorAction {
   public static final OnClearSelection INSTANCE = new OnClearSelection();
}
