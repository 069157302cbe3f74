/*
 * Immutable editor action carrying a font size as a float.
 */
package app.editor;

import format.FloatFormatter;

public final class ChangeFontSize implements EditorAction {
    public final float fontSize;

    public ChangeFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeFontSize)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode, unlike the == operator.
        return Float.compare(this.fontSize, ((ChangeFontSize) obj).fontSize) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.fontSize);
    }

    public String toString() {
        return FloatFormatter.appendFloat(new StringBuilder("OnChangeFontSize(fontSize="), this.fontSize, ')');
    }
}
