package app.editor;

/**
 * Stateless editor action with one shared INSTANCE and identity equality.
 */
public final class NoOpAction implements EditorAction {
    public static final NoOpAction INSTANCE = new NoOpAction();
}
