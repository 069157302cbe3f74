package app.editor.action;

import app.editor.EditorAction;

/**
 * Asks to hide the current block (EventHandler 23 registers it with EditorEventHandler 28).
 * Carries no data: use INSTANCE.
 */
public final class HideBlock implements EditorAction {
    public static final HideBlock INSTANCE = new HideBlock();
}
