package app.editor;

import ly.img.engine.TextCase;

/**
 * Immutable editor action carrying one TextCase value, with equality based on the identity of that
 * casing.
 */
public final class ChangeLetterCasing implements EditorAction {
    public final TextCase casing;

    public ChangeLetterCasing(TextCase casing) {
        app.util3.N_2.m(casing, "casing");
        this.casing = casing;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeLetterCasing)) {
            return false;
        }
        // Reference comparison: two actions holding the same casing instance are equal and,
        // through hashCode below, hash alike.
        return this.casing == ((ChangeLetterCasing) obj).casing;
    }

    public int hashCode() {
        return this.casing.hashCode();
    }

    public String toString() {
        return "OnChangeLetterCasing(casing=" + this.casing + ')';
    }
}
