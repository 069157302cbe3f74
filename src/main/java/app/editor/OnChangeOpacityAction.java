/*
 * Editor action carrying a new opacity as a float. Equality uses Float.compare, so NaN equals NaN
 * and 0.0 differs from -0.0, and Float.hashCode keeps hashing consistent with that.
 */
package app.editor;

import format.FloatFormatter;

public final class OnChangeOpacityAction implements EditorAction {
    public final float opacity;

    public OnChangeOpacityAction(float opacity) {
        this.opacity = opacity;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnChangeOpacityAction)) {
            return false;
        }
        return Float.compare(this.opacity, ((OnChangeOpacityAction) obj).opacity) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.opacity);
    }

    public final String toString() {
        return FloatFormatter.appendAndToString(new StringBuilder("OnChangeOpacity(opacity="), this.opacity, ')');
    }
}
