/*
 * Stateless editor change exposed through one shared INSTANCE, compared by identity.
 */
package app.editor;

public final class ClearAction implements EditorChange {
    public static final ClearAction INSTANCE = new ClearAction();
}
