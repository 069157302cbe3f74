package app.editor.action;

import app.editor.EditorAction;

/**
 * Crop mode was opened; the editor ignores it (EditorCallbacks' consumer). Carries no data: use INSTANCE.
 */
public final class CropOpened implements EditorAction {
    public static final CropOpened INSTANCE = new CropOpened();
}
