package geometry;

import android.graphics.Bitmap;

/**
 * A width and height in pixels. Built from a decoded size and a rotation, a quarter turn (90 or
 * 270 degrees) swaps width and height, so the size is the one the rotated image shows.
 */
public class Dimensions {
    public static final Dimensions EMPTY = new Dimensions(0, 0);
    public static final Dimensions ZERO = EMPTY;
    /** The default export size: none, so the export takes the image's own size. */
    public static final Dimensions DEFAULT = EMPTY;

    public final int width;
    public final int height;
    public final int rotation;
    public final Bitmap.Config config;

    public Dimensions(int width, int height) {
        this(new int[]{width, height}, Bitmap.Config.ARGB_8888, 0);
    }

    public Dimensions(int width, int height, int rotation) {
        this(new int[]{width, height}, Bitmap.Config.ARGB_8888, rotation);
    }

    public Dimensions(int[] size, Bitmap.Config config, int rotation) {
        boolean quarterTurn = rotation % 180 != 0;
        this.width = quarterTurn ? size[1] : size[0];
        this.height = quarterTurn ? size[0] : size[1];
        this.rotation = rotation;
        this.config = config;
    }

    /**
     * Width divided by height.
     */
    /** True when there is no area (a side of 0 or less), as an unset size. */
    public boolean isEmpty() {
        return width <= 0 || height <= 0;
    }

    public double getAspectRatio() {
        return (double) width / height;
    }

    @Override
    public String toString() {
        return "Dimensions(" + width + "x" + height + ", rotation=" + rotation + ")";
    }
}
