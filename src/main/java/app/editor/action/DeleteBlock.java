package app.editor.action;

import app.editor.EditorAction;

/**
 * Deletes the current block (EventHandler 14). Carries no data: use INSTANCE.
 */
public final class DeleteBlock implements EditorAction {
    public static final DeleteBlock INSTANCE = new DeleteBlock();
}
