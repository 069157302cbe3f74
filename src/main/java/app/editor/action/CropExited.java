package app.editor.action;

import app.editor.EditorAction;

/**
 * Leaves crop mode for the transform tool (EventHandler 0). Carries no data: use INSTANCE.
 */
public final class CropExited implements EditorAction {
    public static final CropExited INSTANCE = new CropExited();
}
