/*
 * Immutable editor action carrying a letter-spacing value as a float, with toString built through
 * FloatFormatter.appendAndToString.
 */
package app.editor;

import format.FloatFormatter;

public final class ChangeLetterSpacing implements EditorAction {
    public final float spacing;

    public ChangeLetterSpacing(float spacing) {
        this.spacing = spacing;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeLetterSpacing)) {
            return false;
        }
        // Float.compare rather than == keeps equals consistent with Float.hashCode: NaN equals
        // NaN, and 0.0f differs from -0.0f.
        return Float.compare(this.spacing, ((ChangeLetterSpacing) obj).spacing) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.spacing);
    }

    public String toString() {
        return FloatFormatter.appendAndToString(new StringBuilder("OnChangeLetterSpacing(spacing="), this.spacing, ')');
    }
}
