package app.editor.action;

import app.editor.EditorAction;

/**
 * Sends the current block one step backward (EventHandler 16). Carries no data: use INSTANCE.
 */
public final class SendBackward implements EditorAction {
    public static final SendBackward INSTANCE = new SendBackward();
}
