/*
 * Immutable editor change carrying one boolean, isChecked; two changes are equal when their flags
 * match.
 */
package app.editor;

import format.FloatFormatter;

public final class TogglePreviewMode implements EditorChange {
    public final boolean isChecked;

    public TogglePreviewMode(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TogglePreviewMode)) {
            return false;
        }
        return this.isChecked == ((TogglePreviewMode) obj).isChecked;
    }

    public int hashCode() {
        // true gives 1 and false gives 0, so equal flags always hash alike.
        boolean checked = this.isChecked;
        if (checked) {
            return 1;
        }
        return checked ? 1 : 0;
    }

    public String toString() {
        return FloatFormatter.appendClosing(new StringBuilder("OnTogglePreviewMode(isChecked="), this.isChecked, ')');
    }
}
