package ly.img.android.sdk.config;

/**
 * The canvas actions that the text design configuration may list (Obvilix.canvasActions): each
 * one listed puts its item into the text design quick options.
 */
public enum ObvilixCanvasAction {
    ADD,
    BRINGTOFRONT,
    DELETE,
    INVERT,
    REDO,
    UNDO
}
