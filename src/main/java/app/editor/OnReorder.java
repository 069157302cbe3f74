/*
 * Immutable EditorAction pairing a block number with a target index. Both ints must match for
 * equality. The order matters for the hash, so swapping the two values changes it.
 */
package app.editor;

public final class OnReorder implements EditorAction {
    public final int block;
    public final int newIndex;

    public OnReorder(int block, int newIndex) {
        this.block = block;
        this.newIndex = newIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnReorder)) return false;
        OnReorder that = (OnReorder) other;
        
        if (block != that.block) return false;
        if (newIndex != that.newIndex) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(block);
        // Example: block 3 and newIndex 5 give 31 * 3 + 5 = 98, while block 5 and newIndex 3 give
        // 158.
        result = 31 * result + Integer.hashCode(newIndex);
        return result;
    }

    @Override
    public String toString() {
        return "OnReorder(block=" + block + ", newIndex=" + newIndex + ')';
    }
}
