/*
 * Groups three ColorFamily values with a black and a white long. Equality and hashing cover all
 * five fields, with N_2.f comparing the families and s_2.c the longs.
 */
package theme;

import R0.s_2;

import app.util3.N_2;

import app.channel.io.q_2;

public final class ExtendedColorScheme {
    public final long black;
    public final ColorFamily green;
    public final ColorFamily purple;
    public final long white;
    public final ColorFamily yellow;

    /**
     * black and white come from fixed literals, not parameters, so every instance carries the same
     * pair and two schemes can differ only in their families.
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
        return N_2.f(this.purple, extendedColorScheme.purple) && N_2.f(this.green, extendedColorScheme.green) && N_2.f(this.yellow, extendedColorScheme.yellow) && s_2.c(this.black, extendedColorScheme.black) && s_2.c(this.white, extendedColorScheme.white);
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 after adding purple, green and yellow in turn, hands that result to
        // q_2.n with black and 31, then adds white's Long.hashCode.
        int result = this.purple.hashCode() * 31;
        result = (this.green.hashCode() + result) * 31;
        result = (this.yellow.hashCode() + result) * 31;
        int h = s_2.h;
        return Long.hashCode(this.white) + q_2.n(this.black, result, 31);
    }

    @Override
    public final String toString() {
        return "ExtendedColorScheme(purple=" + this.purple + ", green=" + this.green + ", yellow=" + this.yellow + ", black=" + s_2.i(this.black) + ", white=" + s_2.i(this.white) + ")";
    }
}
