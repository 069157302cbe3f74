package app.editor.action;

import app.editor.EditorAction;

/**
 * Duplicates the current block (EventHandler 7). Carries no data: use INSTANCE.
 */
public final class DuplicateBlock implements EditorAction {
    public static final DuplicateBlock INSTANCE = new DuplicateBlock();
}
