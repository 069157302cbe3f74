/*
 * Stateless EditorAction2 offered as a shared INSTANCE, compared by identity.
 */
package app.editor;

public final class OnLoadFailed implements EditorAction2 {
    public static final OnLoadFailed INSTANCE = new OnLoadFailed();
}
