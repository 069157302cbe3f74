package app.editor.action;

import app.editor.EditorAction;

/**
 * Crop mode was closed; the editor ignores it (EditorCallbacks' consumer). Carries no data: use INSTANCE.
 */
public final class CropClosed implements EditorAction {
    public static final CropClosed INSTANCE = new CropClosed();
}
