package app.editor.action;

import app.editor.EditorAction;

/**
 * Asks for media to add (EventHandler 5): kind is the mime type to pick, target the block it goes to, or null for a new one.
 */
public final class AddMedia implements EditorAction {
    public final String kind;
    public final Integer target;

    public AddMedia(String kind, Integer target) {
        this.kind = kind;
        this.target = target;
    }
}
