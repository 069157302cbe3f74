/*
 * Provides two shared XYZ color spaces, on the D65 and D50 white points, created once when the
 * class initializes.
 */
package app.color;

import colorspace.WhitePoints;

public abstract class ColorSpaces {
    public static final XyzColorSpace D65;
    public static final XyzColorSpace D50;

    static {
        D65 = new XyzColorSpace(WhitePoints.D65);
        D50 = new XyzColorSpace(WhitePoints.D50);
    }
}
