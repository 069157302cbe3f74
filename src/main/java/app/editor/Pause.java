/*
 * Singleton editor change; equals accepts any Pause object, and hashCode returns one fixed
 * constant, so every Pause hashes alike.
 */
package app.editor;

public final class Pause implements EditorChange {
    public static final Pause INSTANCE = new Pause();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof Pause;
    }

    public int hashCode() {
        return -390883279;
    }

    public String toString() {
        return "OnPause";
    }
}
