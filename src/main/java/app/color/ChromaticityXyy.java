/*
 * Stores a chromaticity pair x, y and a luminance as floats, compares and hashes instances by all
 * three values, and derives the Z tristimulus value from them in getZ.
 */
package app.color;

import format.FloatFormatter;

import hash.HashCodes;

import util.Checks;

public final class ChromaticityXyy {
    public final float x;
    public final float y;
    public final float luminance;

    /**
     * Both coordinates are narrowed from Double to float, and luminance is fixed at 1.0, so every
     * instance built by this constructor has a luminance of 1.
     */
    public ChromaticityXyy(Double x, Double y) {
        Number luminance = 1.0;
        Checks.checkNotNullParameter(x, "");
        Checks.checkNotNullParameter(y, "");
        Checks.checkNotNullParameter(luminance, "");
        this.x = x.floatValue();
        this.y = y.floatValue();
        this.luminance = luminance.floatValue();
    }

    public final float getZ() {
        // Computes Z = (1 - x - y) * luminance / y; for example x = 0.3, y = 0.3 and luminance 1
        // give 0.4 / 0.3 ≈ 1.333, while y of 0 yields infinity or NaN under float division.
        return (1.0f - this.x - this.y) * this.luminance / this.y;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ChromaticityXyy)) {
            return false;
        }
        if(!Checks.areEqual(this.x, ((ChromaticityXyy)other).x)) {
            return false;
        }
        if(!Checks.areEqual(this.y, ((ChromaticityXyy)other).y)) {
            return false;
        }
        return Checks.areEqual(this.luminance, ((ChromaticityXyy)other).luminance) ? true : false;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.x) * 31;
        result = HashCodes.mix(this.y, result, 31);
        return Float.hashCode(this.luminance) + result;
    }

    @Override
    public final String toString() {
        return FloatFormatter.appendAndToString(new StringBuilder("").append(this.x).append("").append(this.y).append(""), this.luminance, ')');
    }
}
