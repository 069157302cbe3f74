package app.editor.action;

import app.editor.EditorAction;

/**
 * Asks to convert the current block (EventHandler 4). Carries no data: use INSTANCE.
 */
public final class ConvertBlock implements EditorAction {
    public static final ConvertBlock INSTANCE = new ConvertBlock();
}
