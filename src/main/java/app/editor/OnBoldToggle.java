/*
 * Stateless EditorAction offered as a shared INSTANCE. equals accepts any OnBoldToggle and
 * hashCode returns a fixed constant, so every instance is equal to every other and hashes alike.
 */
package app.editor;

public final class OnBoldToggle implements EditorAction {
    public static final OnBoldToggle INSTANCE = new OnBoldToggle();

    @Override 
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnBoldToggle)) return false;
        OnBoldToggle current = (OnBoldToggle) other;
        
        return true;
    }

    @Override 
    public int hashCode() {
        return 100838055;
    }

    @Override 
    public String toString() {
        return "OnBoldToggle";
    }
}
