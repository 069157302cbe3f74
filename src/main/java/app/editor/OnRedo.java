/*
 * A data-free editor action; INSTANCE is a shared value, compared by identity.
 */
package app.editor;

public final class OnRedo implements EditorAction {
   public static final OnRedo INSTANCE = new OnRedo();
}
