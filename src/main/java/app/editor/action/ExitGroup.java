package app.editor.action;

import app.editor.EditorAction;

/**
 * Leaves the current group block (EventHandler 13). Carries no data: use INSTANCE.
 */
public final class ExitGroup implements EditorAction {
    public static final ExitGroup INSTANCE = new ExitGroup();
}
