/*
 * Stateless editor action with one shared INSTANCE, compared by identity.
 */
package app.editor;

public final class ResetAction implements EditorAction {
    public static final ResetAction INSTANCE = new ResetAction();
}
