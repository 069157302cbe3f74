/*
 * Value pairing an int designBlock with a BlockKind. It implements no interface, and its toString
 * prints the label Block. Equality compares designBlock and type, the latter by reference.
 * hashCode is 31 * designBlock plus type.hashCode(), so designBlock 2 starts from 62.
 */
package app.editor;

import app.scene.assets.BlockKind;

public final class OnReplaceBlock {
    public final int designBlock;
    public final BlockKind type;

    public OnReplaceBlock(int designBlock, BlockKind type) {
        this.designBlock = designBlock;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnReplaceBlock)) return false;
        OnReplaceBlock that = (OnReplaceBlock) other;
        
        if (designBlock != that.designBlock) return false;
        if (type != that.type) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(designBlock);
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Block(designBlock=" + designBlock + ", type=" + type + ')';
    }
}
