/*
 * EditorAction2 holding a scene height, EdgeInsets and a portrait flag. equals compares the height
 * with Float.compare, the insets with Intrinsics.areEqual and the flag directly. hashCode chains
 * the three with the factor 31.
 */
package app.editor;

import app.insets.EdgeInsets;

public final class OnLoadScene implements EditorAction2 {
    public final float height;
    public final EdgeInsets insets;
    public final boolean inPortraitMode;

    public OnLoadScene(float height, EdgeInsets insets, boolean inPortraitMode) {
        this.height = height;
        this.insets = insets;
        this.inPortraitMode = inPortraitMode;
    }

    @Override 
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnLoadScene)) return false;
        OnLoadScene that = (OnLoadScene) other;
        
        // Float.compare treats NaN heights as equal and 0.0f and -0.0f as different. This matches
        // Float.hashCode, so equal objects share a hash.
        if (Float.compare(height, that.height) != 0) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(insets, that.insets)) return false;
        if (inPortraitMode != that.inPortraitMode) return false;
        
        return true;
    }

    @Override 
    public int hashCode() {
        int result = Float.hashCode(height);
        result = 31 * result + insets.hashCode();
        result = 31 * result + (inPortraitMode ? 1 : 0);
        return result;
    }

    @Override 
    public String toString() {
        return "OnLoadScene(height=" + height + ", insets=" + insets + ", inPortraitMode=" + inPortraitMode + ')';
    }
}
