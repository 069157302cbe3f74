/*
 * Stateless EditorAction offered as a shared INSTANCE; equality is Object identity.
 */
package app.editor;

public final class OnCanvasMoveEnd implements EditorAction {
    
    public static final OnCanvasMoveEnd INSTANCE = new OnCanvasMoveEnd();

}
