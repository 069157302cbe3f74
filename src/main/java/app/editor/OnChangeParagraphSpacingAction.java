/*
 * Editor action carrying a paragraph spacing value as a float. Two actions are equal when
 * Float.compare reports the spacings equal, and the hash is Float.hashCode of the spacing, so
 * equal actions hash alike.
 */
package app.editor;

import app.imaging.FloatFormatter;

public final class OnChangeParagraphSpacingAction implements EditorAction {
    public final float spacing;

    public OnChangeParagraphSpacingAction(float spacing) {
        this.spacing = spacing;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnChangeParagraphSpacingAction)) {
            return false;
        }
        return Float.compare(this.spacing, ((OnChangeParagraphSpacingAction) obj).spacing) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.spacing);
    }

    public final String toString() {
        return FloatFormatter.appendFloat(new StringBuilder("OnChangeParagraphSpacing(spacing="), this.spacing, ')');
    }
}
