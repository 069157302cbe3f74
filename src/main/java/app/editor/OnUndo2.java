/*
 * Stateless EditorAction2 offered as a shared INSTANCE, compared by identity.
 */
package app.editor;

public final class OnUndo2 implements EditorAction2 {
    public static final OnUndo2 INSTANCE = new OnUndo2();
}
