/*
 * Editor action carrying a polygon side count, stored as a float rather than an int. Equality uses
 * Float.compare and hashing uses Float.hashCode, so the two stay consistent.
 */
package app.editor;

import app.imaging.FloatFormatter;

public final class OnChangePolygonSidesAction implements EditorAction {
    public final float sides;

    public OnChangePolygonSidesAction(float sides) {
        this.sides = sides;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnChangePolygonSidesAction)) {
            return false;
        }
        return Float.compare(this.sides, ((OnChangePolygonSidesAction) obj).sides) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.sides);
    }

    public final String toString() {
        return FloatFormatter.appendFloat(new StringBuilder("OnChangePolygonSides(sides="), this.sides, ')');
    }
}
