/*
 * Holds a reference white as a name plus its xyY chromaticity; equality and hashing use both
 * fields, while the text form is just the name.
 */
package colorspace;

import app.color.ChromaticityXyy;

/**
 * A named reference white, given by its xyY chromaticity.
 */
public final class WhitePoint {
    public final String name;
    public final ChromaticityXyy chromaticity;

    public WhitePoint(String name, ChromaticityXyy chromaticity) {
        this.name = name;
        this.chromaticity = chromaticity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhitePoint)) {
            return false;
        }
        WhitePoint that = (WhitePoint) other;
        // A null name or chromaticity throws NullPointerException here and in hashCode.
        return name.equals(that.name) && chromaticity.equals(that.chromaticity);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + chromaticity.hashCode();
    }

    @Override
    public String toString() {
        // Two white points that share a name but differ in chromaticity print the same.
        return name;
    }
}
