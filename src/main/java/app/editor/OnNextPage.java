/*
 * Stateless EditorAction2 offered as a shared INSTANCE. equals accepts any OnNextPage and hashCode
 * is a fixed constant, so all instances are equal.
 */
package app.editor;

public final class OnNextPage implements EditorAction2 {
    public static final OnNextPage INSTANCE = new OnNextPage();

    @Override 
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnNextPage)) return false;
        OnNextPage current = (OnNextPage) other;

        return true;
    }

    @Override 
    public int hashCode() {
        return -996749305;
    }

    @Override 
    public String toString() {
        return "OnNextPage";
    }
}
