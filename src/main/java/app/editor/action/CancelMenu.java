package app.editor.action;

import app.editor.EditorAction;

/**
 * Cancels the menu and resets the editor (EventHandler 10). Carries no data: use INSTANCE.
 */
public final class CancelMenu implements EditorAction {
    public static final CancelMenu INSTANCE = new CancelMenu();
}
