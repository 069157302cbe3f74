/*
 * Stateless EditorAction offered as a shared INSTANCE, compared by identity.
 */
package app.editor;

public final class OnZoomToFit implements EditorAction {
    public static final OnZoomToFit INSTANCE = new OnZoomToFit();
}
