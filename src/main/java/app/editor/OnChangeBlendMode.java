/*
 * EditorAction carrying a BlendMode2. Two instances are equal when they hold the same blendMode
 * reference, and the hash and the string both come straight from that value.
 */
package app.editor;

import app.scene.assets.BlendMode2;

public final class OnChangeBlendMode implements EditorAction {
    public final BlendMode2 blendMode;

    public OnChangeBlendMode(BlendMode2 blendMode) {
        app.util3.N_2.m(blendMode, "blendMode");
        this.blendMode = blendMode;
    }

    @Override 
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnChangeBlendMode)) return false;
        OnChangeBlendMode current = (OnChangeBlendMode) other;
        
        if (blendMode != current.blendMode) return false;
        
        return true;
    }

    /**
     * The hash is the blend mode's own hash, with no mixing, because blendMode is the only field.
     */
    @Override 
    public int hashCode() {
        return blendMode.hashCode();
    }

    @Override 
    public String toString() {
        return "OnChangeBlendMode(blendMode=" + blendMode + ')';
    }
}
