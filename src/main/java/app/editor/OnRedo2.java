/*
 * Stateless EditorAction2 offered as a shared INSTANCE, compared by identity.
 */
package app.editor;

public final class OnRedo2 implements EditorAction2 {
    public static final OnRedo2 INSTANCE = new OnRedo2();
}
