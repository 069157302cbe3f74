/*
 * Immutable editor action carrying a line height as a float.
 */
package app.editor;

import format.FloatFormatter;

public final class ChangeLineHeight implements EditorAction {
    public final float height;

    public ChangeLineHeight(float height) {
        this.height = height;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeLineHeight)) {
            return false;
        }
        // Float.compare makes 0.0f and -0.0f different heights and lets NaN match NaN, the same
        // split that Float.hashCode makes.
        return Float.compare(this.height, ((ChangeLineHeight) obj).height) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.height);
    }

    public String toString() {
        return FloatFormatter.appendAndToString(new StringBuilder("OnChangeLineHeight(height="), this.height, ')');
    }
}
