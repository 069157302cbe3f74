/*
 * Represents a color as three XYZ components plus alpha, tied to an XYZ color space, and converts
 * it into another color model. convert first brings the components to the target model's white
 * point, reusing this color when the white points already match. It then multiplies by the model's
 * fromXyz matrix and encodes each channel with the model's transfer function. Equality and hashing
 * cover all four floats and the color space.
 */
package app.color;

import androidx.lifecycle.d0_2;

import adaptation.ChromaticAdaptation;

import colorspace.WhitePoint;

import hash.HashCodes;

import math.Matrix3;

import util.Checks;

public final class Color2 {
    /**
     * convert reads component1, component2 and component3 as X, Y and Z relative to the white
     * point of colorSpace.
     */
    public final float component1;
    public final float component2;
    public final float component3;
    public final float alpha;
    public final ColorSpace2 colorSpace;

    static {
        // Makes sure the predefined color spaces are initialized.
        XyzColorSpace defaultColorSpace = ColorSpaces.D65;
    }

    /**
     * Only an XyzColorSpace is accepted here, which is what lets convert cast colorSpace to
     * XyzColorSpace without a type check.
     */
    public Color2(float component1, float component2, float component3, float alpha, XyzColorSpace colorSpace) {
        super();
        this.component1 = component1;
        this.component2 = component2;
        this.component3 = component3;
        this.alpha = alpha;
        this.colorSpace = colorSpace;
    }

    public final CategoryItem convert(ColorModel space) {
        Checks.checkNotNullParameter(space, "space");
        // The target is an XYZ space on the model's white point; it is compared with this color's
        // space and holds the adapted intermediate color.
        XyzColorSpace to = new XyzColorSpace(space.whitePoint);
        Checks.checkNotNullParameter(to, "space");
        float[] chromaticAdaptation0 = ChromaticAdaptation.forward;
        float[] chromaticAdaptation1 = ChromaticAdaptation.inverse;
        XyzColorSpace from = (XyzColorSpace) this.colorSpace;
        WhitePoint fromWhitePoint = from.whitePoint;
        WhitePoint toWhitePoint = to.whitePoint;
        Color2 color2;
        // When areEqual reports the two white points as matching, no adaptation matrix is built
        // and the original components go straight to the fromXyz step.
        if (Checks.areEqual(toWhitePoint, fromWhitePoint)) {
            color2 = this;
        } else {
            // Chromatic adaptation from the source white point to the target one.
            ChromaticityXyy srcWp = from.whitePoint.chromaticity;
            Checks.checkNotNullParameter(srcWp, "srcWp");
            Checks.checkNotNullParameter(chromaticAdaptation0, "");
            Checks.checkNotNullParameter(chromaticAdaptation1, "");
            ChromaticityXyy dstWp = toWhitePoint.chromaticity;
            float srcLuminance = srcWp.luminance;
            // Each white point's X is rebuilt from its chromaticity as x * luminance / y, with
            // luminance as Y and getZ as Z, before being passed along with the forward array.
            float[] srcLms = d0_2.H(srcWp.x * srcLuminance / srcWp.y, srcLuminance, srcWp.getZ(), chromaticAdaptation0);
            float dstLuminance = dstWp.luminance;
            float[] dstLms = d0_2.H(dstWp.x * dstLuminance / dstWp.y, dstLuminance, dstWp.getZ(), chromaticAdaptation0);
            // The three element-wise ratios of the destination result to the source result are
            // combined with the inverse array; a zero source value makes its ratio infinite or
            // NaN.
            float[] scaled = d0_2.I(dstLms[0] / srcLms[0], dstLms[1] / srcLms[1], dstLms[2] / srcLms[2], chromaticAdaptation1);
            // Nine values fill a matrix that is read below as rows of three: indices 0 to 2 give
            // the new X, 3 to 5 the new Y and 6 to 8 the new Z.
            float[] matrix = Matrix3.of(d0_2.J(0, 0, scaled, chromaticAdaptation0), d0_2.J(1, 0, scaled, chromaticAdaptation0),
                    d0_2.J(2, 0, scaled, chromaticAdaptation0), d0_2.J(0, 1, scaled, chromaticAdaptation0),
                    d0_2.J(1, 1, scaled, chromaticAdaptation0), d0_2.J(2, 1, scaled, chromaticAdaptation0),
                    d0_2.J(0, 2, scaled, chromaticAdaptation0), d0_2.J(1, 2, scaled, chromaticAdaptation0),
                    d0_2.J(2, 2, scaled, chromaticAdaptation0));
            float srcX = this.component1;
            float srcY = this.component2;
            float srcZ = this.component3;
            // Alpha is carried over unchanged, and the adapted color is placed in the target XYZ
            // space.
            color2 = new Color2(matrix[2] * srcZ + (matrix[1] * srcY + matrix[0] * srcX),
                    matrix[5] * srcZ + (matrix[4] * srcY + matrix[3] * srcX),
                    matrix[8] * srcZ + (matrix[7] * srcY + matrix[6] * srcX), this.alpha, to);
        }
        TransferFunction transferFunction = space.transferFunction;
        float[] rowMajor = space.fromXyz;
        Checks.checkNotNullParameter(rowMajor, "rowMajor");
        float x = color2.component1;
        float y = color2.component2;
        float z = color2.component3;
        // Each output channel is the dot product of one fromXyz row with X, Y and Z, then encoded;
        // with row 0 of 0.5, 0.25, 0.25 and X = Y = Z = 0.4, red is encode(0.4).
        float red = transferFunction.encode(rowMajor[2] * z + (rowMajor[1] * y + rowMajor[0] * x));
        float green = transferFunction.encode(rowMajor[5] * z + (rowMajor[4] * y + rowMajor[3] * x));
        float blue = transferFunction.encode(rowMajor[8] * z + (rowMajor[7] * y + rowMajor[6] * x));
        return new CategoryItem(red, green, blue, this.alpha, space);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Color2)) {
            return false;
        }
        if(!Checks.areEqual(this.component1, ((Color2)other).component1)) {
            return false;
        }
        if(!Checks.areEqual(this.component2, ((Color2)other).component2)) {
            return false;
        }
        if(!Checks.areEqual(this.component3, ((Color2)other).component3)) {
            return false;
        }
        if(!Checks.areEqual(this.alpha, ((Color2)other).alpha)) {
            return false;
        }
        return Checks.areEqual(this.colorSpace, ((Color2)other).colorSpace) ? true : false;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.component1) * 31;
        result = HashCodes.mix(this.component2, result, 31);
        result = HashCodes.mix(this.component3, result, 31);
        result = HashCodes.mix(this.alpha, result, 31);
        return this.colorSpace.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "" + this.component1 + "" + this.component2 + "" + this.component3 + ", alpha=" + this.alpha + ", space=" + this.colorSpace + ")";
    }
}
