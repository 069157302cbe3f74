/*
 * Defines an XYZ color space identified solely by its white point: equality, hashing and the
 * string form all depend on that one field, so two instances with equal white points compare
 * equal.
 */
package app.color;

import colorspace.WhitePoint;

import app.coroutine2.BlockOps;

import util.Checks;

public final class XyzColorSpace implements ColorSpace2 {
    public final WhitePoint whitePoint;

    public XyzColorSpace(WhitePoint whitePoint) {
        Checks.checkNotNullParameter(whitePoint, "whitePoint");
        this.whitePoint = whitePoint;
        BlockOps.check("");
    }

    @Override
    public final WhitePoint getWhitePoint() {
        return this.whitePoint;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof XyzColorSpace)) {
            return false;
        }
        return Checks.areEqual(this.whitePoint, ((XyzColorSpace)other).whitePoint);
    }

    @Override
    public final int hashCode() {
        // Matches equals, which also looks only at the white point.
        return this.whitePoint.hashCode();
    }

    @Override
    public final String toString() {
        return "XYZColorSpace(" + this.whitePoint + ")";
    }
}
