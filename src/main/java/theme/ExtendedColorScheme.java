package theme;

import settings.StrokeColor;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendedColorScheme {
    public final long black;
    public final ColorFamily green;
    public final ColorFamily purple;
    public final long white;
    public final ColorFamily yellow;

    /**
     * Black and white are fixed to 0xFF000000 and 0xFFFFFFFF, so only the three families can
     * differ between instances.
     */
    public ExtendedColorScheme(ColorFamily purple, ColorFamily green, ColorFamily yellow) {
        long black = androidx.compose.ui.graphics.a_2.e(4278190080L);
        long white = androidx.compose.ui.graphics.a_2.e(4294967295L);
        this.purple = purple;
        this.green = green;
        this.yellow = yellow;
        this.black = black;
        this.white = white;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtendedColorScheme)) {
            return false;
        }
        ExtendedColorScheme extendedColorScheme = (ExtendedColorScheme) obj;
        return Intrinsics.areEqual(this.purple, extendedColorScheme.purple) && Intrinsics.areEqual(this.green, extendedColorScheme.green) && Intrinsics.areEqual(this.yellow, extendedColorScheme.yellow) && StrokeColor.isSame(this.black, extendedColorScheme.black) && StrokeColor.isSame(this.white, extendedColorScheme.white);
    }

    @Override
    public final int hashCode() {
        // Order is purple, green, yellow, then black and white, each step multiplied by 31. These
        // are the same five fields equals compares.
        int result = this.purple.hashCode() * 31;
        result = (this.green.hashCode() + result) * 31;
        result = (this.yellow.hashCode() + result) * 31;
        return Long.hashCode(this.white) + (Long.hashCode(this.black) + result) * 31;
    }

    @Override
    public final String toString() {
        return "ExtendedColorScheme(purple=" + this.purple + ", green=" + this.green + ", yellow=" + this.yellow + ", black=" + StrokeColor.format(this.black) + ", white=" + StrokeColor.format(this.white) + ")";
    }
}
