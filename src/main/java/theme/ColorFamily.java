/*
 * Holds three colors as longs, compared field by field with s_2.c, hashed across all three fields
 * and printed through s_2.i.
 */
package theme;

import R0.s_2;

import app.channel.io.q_2;

public final class ColorFamily {
    public final long color;
    public final long colorContainer;
    public final long onColor;

    /**
     * Parameters come as color, onColor, colorContainer, unlike the field order; callers in
     * AppTheme and createExtendedColors pass them positionally in this order.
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
        return s_2.c(this.color, colorFamily.color) && s_2.c(this.onColor, colorFamily.onColor) && s_2.c(this.colorContainer, colorFamily.colorContainer);
    }

    @Override
    public final int hashCode() {
        int h = s_2.h;
        // Starts from color's hash times 31, folds in onColor through q_2.n, then adds
        // colorContainer's hash, so all three fields that equals compares take part.
        return Long.hashCode(this.colorContainer) + q_2.n(this.onColor, Long.hashCode(this.color) * 31, 31);
    }

    @Override
    public final String toString() {
        return "ColorFamily(color=" + s_2.i(this.color) + ", onColor=" + s_2.i(this.onColor) + ", colorContainer=" + s_2.i(this.colorContainer) + ")";
    }
}
