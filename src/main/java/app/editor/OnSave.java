/*
 * Stateless EditorAction offered as a shared INSTANCE, compared by identity.
 */
package app.editor;

public final class OnSave implements EditorAction {
    public static final OnSave INSTANCE = new OnSave();
}
