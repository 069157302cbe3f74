/*
 * Stateless EditorAction offered as a shared INSTANCE, compared by identity.
 */
package app.editor;

public final class OnSelectionChanged implements EditorAction {
    public static final OnSelectionChanged INSTANCE = new OnSelectionChanged();
}
