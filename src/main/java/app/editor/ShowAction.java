/*
 * Stateless editor change with one shared INSTANCE, compared by identity.
 */
package app.editor;

public final class ShowAction implements EditorChange {
    public static final ShowAction INSTANCE = new ShowAction();
}
