/*
 * EditorAction naming a design block and an EffectKind. The effect may be null: equals compares it
 * through Intrinsics.areEqual, which matches two nulls, and the hash counts a null effect as 0.
 */
package app.editor;

import app.scene.assets.EffectKind;

public final class OnReplaceFxEffect implements EditorAction {
    public final int designBlock;
    public final EffectKind effect;

    public OnReplaceFxEffect(int designBlock, EffectKind effect) {
        this.designBlock = designBlock;
        this.effect = effect;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnReplaceFxEffect)) return false;
        OnReplaceFxEffect that = (OnReplaceFxEffect) other;
        
        if (designBlock != that.designBlock) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(effect, that.effect)) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // Example: designBlock 10 with a null effect hashes to 31 * 10 + 0 = 310.
        int result = Integer.hashCode(designBlock);
        result = 31 * result + (effect != null ? effect.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OnReplaceFxEffect(designBlock=" + designBlock + ", effect=" + effect + ')';
    }
}
