package app.matrix;

/**
 * A rectangle in fractions (0 to 1) of a reference rectangle (refX, refY, refWidth, refHeight),
 * with the reference's aspect ratio.
 */
public class NormalizedRect {
    public double left;
    public double top;
    public double right;
    public double bottom;
    public double refX;
    public double refY;
    public double refWidth = 1.0;
    public double refHeight = 1.0;
    public double aspect = 1.0;

    /** The reference's x at the fraction x of its width. */
    public float toAbsoluteX(double x) {
        return (float) (refX + x * refWidth);
    }

    /** The reference's y at the fraction y of its height. */
    public float toAbsoluteY(double y) {
        return (float) (refY + y * refHeight);
    }
}
