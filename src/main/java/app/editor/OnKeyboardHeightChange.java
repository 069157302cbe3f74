/*
 * EditorAction2 value holding a keyboard height in dp. Equality uses Float.compare, so NaN equals
 * NaN and 0.0f differs from -0.0f. This matches Float.hashCode, which means equal instances always
 * share a hash.
 */
package app.editor;

public final class OnKeyboardHeightChange implements EditorAction2 {
    public final float heightInDp;

    public OnKeyboardHeightChange(float heightInDp) {
        this.heightInDp = heightInDp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnKeyboardHeightChange)) return false;
        OnKeyboardHeightChange that = (OnKeyboardHeightChange) other;
        
        if (Float.compare(heightInDp, that.heightInDp) != 0) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(heightInDp);
        return result;
    }

    @Override
    public String toString() {
        return "OnKeyboardHeightChange(heightInDp=" + heightInDp + ')';
    }
}
