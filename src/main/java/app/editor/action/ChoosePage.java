package app.editor.action;

import app.editor.EditorAction;

/**
 * Opens the page selection (EventHandler 8). Carries no data: use INSTANCE.
 */
public final class ChoosePage implements EditorAction {
    public static final ChoosePage INSTANCE = new ChoosePage();
}
