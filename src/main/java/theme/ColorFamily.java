package theme;

import settings.StrokeColor;

public final class ColorFamily {
    public final long color;
    public final long colorContainer;
    public final long onColor;

    /**
     * Arguments come as color, onColor, colorContainer, not in field order; all three are long, so
     * swapping two still compiles.
     */
    public ColorFamily(long color, long onColor, long colorContainer) {
        this.color = color;
        this.onColor = onColor;
        this.colorContainer = colorContainer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorFamily)) {
            return false;
        }
        ColorFamily colorFamily = (ColorFamily) obj;
        return StrokeColor.isSame(this.color, colorFamily.color) && StrokeColor.isSame(this.onColor, colorFamily.onColor) && StrokeColor.isSame(this.colorContainer, colorFamily.colorContainer);
    }

    @Override
    public final int hashCode() {
        // Combines color, onColor and colorContainer with factor 31, the same three fields equals
        // compares.
        return Long.hashCode(this.colorContainer) + (Long.hashCode(this.onColor) + Long.hashCode(this.color) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "ColorFamily(color=" + StrokeColor.format(this.color) + ", onColor=" + StrokeColor.format(this.onColor) + ", colorContainer=" + StrokeColor.format(this.colorContainer) + ")";
    }
}
