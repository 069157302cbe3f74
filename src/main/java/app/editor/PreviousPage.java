/*
 * Singleton editor change with no fields; any two PreviousPage objects are equal, and each returns
 * the same fixed hash and the text OnPreviousPage.
 */
package app.editor;

public final class PreviousPage implements EditorChange {
    public static final PreviousPage INSTANCE = new PreviousPage();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PreviousPage;
    }

    public int hashCode() {
        return -980753525;
    }

    public String toString() {
        return "OnPreviousPage";
    }
}
