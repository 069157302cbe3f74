package app.editor;

/**
 * Singleton editor change; any TogglePagesMode equals any other, and all share one fixed hash
 * constant and the text OnTogglePagesMode.
 */
public final class TogglePagesMode implements EditorChange {
    public static final TogglePagesMode INSTANCE = new TogglePagesMode();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TogglePagesMode;
    }

    public int hashCode() {
        return -1454365938;
    }

    public String toString() {
        return "OnTogglePagesMode";
    }
}
