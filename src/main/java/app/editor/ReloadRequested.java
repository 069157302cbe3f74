package app.editor;

/**
 * Asks the editor to reload (EventHandler 1). Carries no data: use INSTANCE.
 */
public final class ReloadRequested implements EditorAction {
    public static final ReloadRequested INSTANCE = new ReloadRequested();
}
