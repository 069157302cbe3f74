/*
 * EditorAction naming a design block and a BlurKind. The effect may be null: equals compares it
 * through Intrinsics.areEqual, which matches two nulls, and the hash counts a null effect as 0.
 */
package app.editor;

import app.scene.assets.BlurKind;

public final class OnReplaceBlurEffect implements EditorAction {
    public final int designBlock;
    public final BlurKind effect;

    public OnReplaceBlurEffect(int designBlock, BlurKind effect) {
        this.designBlock = designBlock;
        this.effect = effect;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnReplaceBlurEffect)) return false;
        OnReplaceBlurEffect that = (OnReplaceBlurEffect) other;
        
        if (designBlock != that.designBlock) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(effect, that.effect)) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(designBlock);
        // Example: OnReplaceBlurEffect(4, null) hashes to 31 * 4 + 0 = 124.
        result = 31 * result + (effect != null ? effect.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OnReplaceBlurEffect(designBlock=" + designBlock + ", effect=" + effect + ')';
    }
}
