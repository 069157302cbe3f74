package app.editor.action;

import app.editor.EditorAction;

/**
 * Switches the editor to text editing (EventHandler 6). Carries no data: use INSTANCE.
 */
public final class EditText implements EditorAction {
    public static final EditText INSTANCE = new EditText();
}
