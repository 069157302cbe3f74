/*
 * Immutable editor action carrying the rotation, in degrees, of a linear gradient; the value is
 * stored as given, with no wrapping into a 0 to 360 range.
 */
package app.editor;

import format.FloatFormatter;

public final class ChangeLinearGradientParams implements EditorAction {
    public final float rotationInDegrees;

    public ChangeLinearGradientParams(float rotationInDegrees) {
        this.rotationInDegrees = rotationInDegrees;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeLinearGradientParams)) {
            return false;
        }
        // Float.compare compares the raw values, so 360f and 0f are different rotations even
        // though they point the same way, and NaN equals NaN.
        return Float.compare(this.rotationInDegrees, ((ChangeLinearGradientParams) obj).rotationInDegrees) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.rotationInDegrees);
    }

    public String toString() {
        return FloatFormatter.appendAndToString(new StringBuilder("OnChangeLinearGradientParams(rotationInDegrees="), this.rotationInDegrees, ')');
    }
}
