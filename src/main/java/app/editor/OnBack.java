/*
 * A data-free editor action; INSTANCE is a shared value, compared by identity.
 */
package app.editor;

public final class OnBack implements EditorAction {
   public static final OnBack INSTANCE = new OnBack();
}
