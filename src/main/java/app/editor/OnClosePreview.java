/*
 * A data-free editor action; INSTANCE is a shared value, compared by identity.
 */
package app.editor;

public final class OnClosePreview implements EditorAction {
   public static final OnClosePreview INSTANCE = new OnClosePreview();
}
