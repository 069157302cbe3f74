/*
 * EditorAction2 value holding a bottom sheet height in dp and a timeline flag. Both fields take
 * part in equality and in the hash, which is 31 * Float.hashCode(heightInDp) plus 1 for true or 0
 * for false.
 */
package app.editor;

public final class OnBottomSheetHeightChange implements EditorAction2 {
    public final float heightInDp;
    public final boolean showTimeline;

    public OnBottomSheetHeightChange(float heightInDp, boolean showTimeline) {
        this.heightInDp = heightInDp;
        this.showTimeline = showTimeline;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnBottomSheetHeightChange)) return false;
        OnBottomSheetHeightChange that = (OnBottomSheetHeightChange) other;
        
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // keeps equals consistent with Float.hashCode, so equal objects always share a hash.
        if (Float.compare(heightInDp, that.heightInDp) != 0) return false;
        if (showTimeline != that.showTimeline) return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(heightInDp);
        result = 31 * result + (showTimeline ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OnBottomSheetHeightChange(heightInDp=" + heightInDp + ", showTimeline=" + showTimeline + ')';
    }
}
