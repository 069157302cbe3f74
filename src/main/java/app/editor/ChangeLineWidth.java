/*
 * Immutable editor action carrying a line width as a float; its toString uses
 * FloatFormatter.appendFloat.
 */
package app.editor;

import format.FloatFormatter;

public final class ChangeLineWidth implements EditorAction {
    public final float width;

    public ChangeLineWidth(float width) {
        this.width = width;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeLineWidth)) {
            return false;
        }
        // Float.compare equality, consistent with Float.hashCode below, so -0.0f and 0.0f count as
        // different widths.
        return Float.compare(this.width, ((ChangeLineWidth) obj).width) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.width);
    }

    public String toString() {
        return FloatFormatter.appendFloat(new StringBuilder("OnChangeLineWidth(width="), this.width, ')');
    }
}
