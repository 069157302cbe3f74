package app.editor.action;

import app.editor.EditorAction;

/**
 * Asks for media that replaces the target block (EventHandler 3): kind is the mime type to pick, target the block.
 */
public final class ReplaceMedia implements EditorAction {
    public final String kind;
    public final Integer target;

    public ReplaceMedia(String kind, Integer target) {
        this.kind = kind;
        this.target = target;
    }
}
