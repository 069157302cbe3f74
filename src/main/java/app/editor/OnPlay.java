/*
 * Stateless EditorAction offered as a shared INSTANCE, compared by identity.
 */
package app.editor;

public final class OnPlay implements EditorAction {
    public static final OnPlay INSTANCE = new OnPlay();
}
