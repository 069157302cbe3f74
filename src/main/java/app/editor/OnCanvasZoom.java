/*
 * Stateless EditorAction offered as a shared INSTANCE, compared by Object identity.
 */
package app.editor;

public final class OnCanvasZoom implements EditorAction {
    
    public static final OnCanvasZoom INSTANCE = new OnCanvasZoom();

}
