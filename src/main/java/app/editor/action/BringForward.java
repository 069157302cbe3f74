package app.editor.action;

import app.editor.EditorAction;

/**
 * Brings the current block one step forward (EventHandler 15). Carries no data: use INSTANCE.
 */
public final class BringForward implements EditorAction {
    public static final BringForward INSTANCE = new BringForward();
}
