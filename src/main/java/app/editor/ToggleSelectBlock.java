/*
 * Immutable editor action carrying one int block; equality, hash and toString all use it, and the
 * hash is the int itself, so block 7 hashes to 7.
 */
package app.editor;

import format.FloatFormatter;

public final class ToggleSelectBlock implements EditorAction {
    public final int block;

    public ToggleSelectBlock(int block) {
        this.block = block;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleSelectBlock)) {
            return false;
        }
        ToggleSelectBlock toggleSelectBlock = (ToggleSelectBlock) obj;
        return this.block == toggleSelectBlock.block;
    }

    public int hashCode() {
        return Integer.hashCode(this.block);
    }

    public String toString() {
        return FloatFormatter.appendInt(new StringBuilder("OnToggleSelectBlock(block="), this.block, ')');
    }
}
