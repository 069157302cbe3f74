/*
 * A data-free editor action; INSTANCE is a shared value, compared by identity.
 */
package app.editor;

public final class OnUndo implements EditorAction {
   public static final OnUndo INSTANCE = new OnUndo();
}
