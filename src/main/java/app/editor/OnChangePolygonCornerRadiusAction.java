/*
 * Editor action carrying a polygon corner radius as a float. Equality goes through Float.compare,
 * so NaN radii are equal and 0.0 and -0.0 are not, and hashCode uses Float.hashCode to match.
 */
package app.editor;

import app.imaging.FloatFormatter;

public final class OnChangePolygonCornerRadiusAction implements EditorAction {
    public final float radius;

    public OnChangePolygonCornerRadiusAction(float radius) {
        this.radius = radius;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnChangePolygonCornerRadiusAction)) {
            return false;
        }
        return Float.compare(this.radius, ((OnChangePolygonCornerRadiusAction) obj).radius) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.radius);
    }

    public final String toString() {
        return FloatFormatter.appendFloat(new StringBuilder("OnChangePolygonCornerRadius(sides="), this.radius, ')');
    }
}
