/*
 * Stateless editor action exposed through one shared INSTANCE, compared by identity.
 */
package app.editor;

public final class EmptyAction implements EditorAction {
    public static final EmptyAction INSTANCE = new EmptyAction();
}
