/*
 * EditorAction2 value holding one enabled flag. Instances are equal when the flags match. The hash
 * is 1 for true and 0 for false, so only two hash values occur.
 */
package app.editor;

public final class OnChangeClipping implements EditorAction {
    public final boolean enabled;

    public OnChangeClipping(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnChangeClipping)) return false;
        OnChangeClipping that = (OnChangeClipping) other;
        
        if (enabled != that.enabled) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = enabled ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        return "OnChangeClipping(enabled=" + enabled + ')';
    }
}
