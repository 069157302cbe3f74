package ly.img.android.pesdk.utils;

import android.graphics.Rect;

/**
 * The area that relative brush coordinates span: (0, 0) is its top left and (1, 1) its bottom
 * right, so a point x maps to (x - left) / width and back to x * width + left.
 */
public final class RelativeContext {
    public final double left;
    public final double top;
    public final double width;
    public final double height;
    /** The longer side: brush sizes are fractions of it. */
    public final double baseSize;

    public RelativeContext(Rect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.width = rect.width();
        this.height = rect.height();
        this.baseSize = Math.max(this.width, this.height);
    }
}
