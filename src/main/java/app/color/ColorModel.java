package app.color;

import colorspace.WhitePoint;

/**
 * An RGB colour space: its white point, its transfer function and the row-major matrix that takes
 * XYZ (relative to the white point) to linear RGB.
 */
public final class ColorModel {
    public final WhitePoint whitePoint;
    public final TransferFunction transferFunction;
    public final float[] fromXyz;

    public ColorModel(WhitePoint whitePoint, TransferFunction transferFunction, float[] fromXyz) {
        this.whitePoint = whitePoint;
        this.transferFunction = transferFunction;
        this.fromXyz = fromXyz;
    }
}
