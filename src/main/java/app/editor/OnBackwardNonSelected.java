/*
 * Immutable EditorAction carrying one int block number. Two instances are equal exactly when their
 * block values match. The hash is Integer.hashCode(block), which is the int itself, so block 7
 * hashes to 7.
 */
package app.editor;

public final class OnBackwardNonSelected implements EditorAction {
    public final int block;

    public OnBackwardNonSelected(int block) {
        this.block = block;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnBackwardNonSelected)) return false;
        OnBackwardNonSelected that = (OnBackwardNonSelected) other;
        
        if (block != that.block) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(block);
        return result;
    }

    @Override
    public String toString() {
        return "OnBackwardNonSelected(block=" + block + ')';
    }
}
