package app.editor;

/**
 * Stateless editor change with one shared INSTANCE, compared by identity.
 */
public final class ToggleAction implements EditorChange {
    public static final ToggleAction INSTANCE = new ToggleAction();
}
