/*
 * Stateless EditorAction offered as a shared INSTANCE, compared by identity.
 */
package app.editor;

public final class OnDoubleTapCanvas implements EditorAction {
    
    public static final OnDoubleTapCanvas INSTANCE = new OnDoubleTapCanvas();

}
