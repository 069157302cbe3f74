/*
 * Stateless EditorAction offered as a shared INSTANCE, compared by identity.
 */
package app.editor;

public final class OnExport implements EditorAction {
    public static final OnExport INSTANCE = new OnExport();
}
