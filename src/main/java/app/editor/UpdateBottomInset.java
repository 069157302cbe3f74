/*
 * Immutable editor change with a float bottomInset and two flags, zoom and isExpanding; all three
 * take part in equality, hashing and toString.
 */
package app.editor;


public final class UpdateBottomInset implements EditorChange {
    public final float bottomInset;
    public final boolean isExpanding;
    public final boolean zoom;

    /**
     * Arguments arrive as bottomInset, zoom, isExpanding, unlike the declaration order of the
     * fields.
     */
    public UpdateBottomInset(float bottomInset, boolean zoom, boolean isExpanding) {
        this.bottomInset = bottomInset;
        this.zoom = zoom;
        this.isExpanding = isExpanding;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateBottomInset)) {
            return false;
        }
        UpdateBottomInset updateBottomInset = (UpdateBottomInset) obj;
        // bottomInset is compared with Float.compare, so insets of 0.0f and -0.0f make different
        // changes.
        return Float.compare(this.bottomInset, updateBottomInset.bottomInset) == 0 && this.zoom == updateBottomInset.zoom && this.isExpanding == updateBottomInset.isExpanding;
    }

    public int hashCode() {
        // The fields are folded with multiplier 31: bottomInset 0f, zoom true and isExpanding
        // false give (0 * 31 + 1) * 31 + 0 = 31.
        int hashCode = Float.hashCode(this.bottomInset) * 31;
        int zoomHash = (hashCode + (this.zoom ? 1 : 0)) * 31;
        return zoomHash + (this.isExpanding ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OnUpdateBottomInset(bottomInset=");
        builder.append(this.bottomInset);
        builder.append(", zoom=");
        builder.append(this.zoom);
        builder.append(", isExpanding=");
        return builder.append(this.isExpanding).append(')').toString();
    }
}
