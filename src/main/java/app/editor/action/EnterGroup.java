package app.editor.action;

import app.editor.EditorAction;

/**
 * Enters the current group block (EventHandler 11). Carries no data: use INSTANCE.
 */
public final class EnterGroup implements EditorAction {
    public static final EnterGroup INSTANCE = new EnterGroup();
}
