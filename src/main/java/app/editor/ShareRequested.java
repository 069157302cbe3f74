package app.editor;

/**
 * Asks the editor to share the scene (EventHandler 12). Carries no data: use INSTANCE.
 */
public final class ShareRequested implements EditorAction {
    public static final ShareRequested INSTANCE = new ShareRequested();
}
