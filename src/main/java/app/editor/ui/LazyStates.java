/*
 * Holds four static holders for the canvas buttons: bring forward, send backward, duplicate and
 * delete.
 */
package app.editor.ui;

import app.holder.AppContextHolder;
import app.value.LazyHolder;

public abstract class LazyStates {
    public static final LazyHolder sendBackwardButton;
    public static final LazyHolder bringForwardButton;
    public static final LazyHolder duplicateButton;
    public static final LazyHolder deleteButton;

    static {
        // Each holder comes from AppContextHolder.holderOf with its CanvasButtonIds constant and
        // is built once when the class loads.
        bringForwardButton = AppContextHolder.holderOf(CanvasButtonIds.BRING_FORWARD);
        sendBackwardButton = AppContextHolder.holderOf(CanvasButtonIds.SEND_BACKWARD);
        duplicateButton = AppContextHolder.holderOf(CanvasButtonIds.DUPLICATE);
        deleteButton = AppContextHolder.holderOf(CanvasButtonIds.DELETE);
    }
}
