package app.editor.action;

import app.editor.EditorAction;

/**
 * Closes the menu and resets the editor (EventHandler 9). Carries no data: use INSTANCE.
 */
public final class CloseMenu implements EditorAction {
    public static final CloseMenu INSTANCE = new CloseMenu();
}
