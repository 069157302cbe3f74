/*
 * Stateless EditorAction offered as a shared INSTANCE. equals accepts any OnItalicToggle and
 * hashCode is a fixed constant, so every instance is equal to every other and hashes alike.
 */
package app.editor;

public final class OnItalicToggle implements EditorAction {
    public static final OnItalicToggle INSTANCE = new OnItalicToggle();

    @Override 
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnItalicToggle)) return false;
        OnItalicToggle current = (OnItalicToggle) other;
        
        return true;
    }

    @Override 
    public int hashCode() {
        return -1140745582;
    }

    @Override 
    public String toString() {
        return "OnItalicToggle";
    }
}
