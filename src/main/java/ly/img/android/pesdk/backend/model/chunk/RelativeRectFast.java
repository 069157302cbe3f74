package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;
import android.graphics.RectF;

import java.io.Serializable;

/**
 * A rect in coordinates relative to an image rect: 0 is the image's left (top) edge, 1 its right
 * (bottom) edge, so it stays valid when the image size changes.
 */
public class RelativeRectFast implements Serializable, Cloneable {
    public double left;
    public double top;
    public double right;
    public double bottom;
    /**
     * The aspect ratio (width / height) of the image the rect was made for.
     */
    public double imageAspect;

    private double imageLeft;
    private double imageTop;
    private double imageWidth = 1.0;
    private double imageHeight = 1.0;

    public RelativeRectFast(double left, double top, double right, double bottom, double imageAspect) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.imageAspect = imageAspect;
    }

    /**
     * Sets the image rect that absolute coordinates refer to.
     */
    public void updateImageRect(Rect imageRect) {
        imageLeft = imageRect.left;
        imageTop = imageRect.top;
        imageWidth = imageRect.width();
        imageHeight = imageRect.height();
        if (imageHeight > 0) {
            imageAspect = imageWidth / imageHeight;
        }
    }

    public float absoluteX(double relativeX) {
        return (float) (imageLeft + relativeX * imageWidth);
    }

    public float absoluteY(double relativeY) {
        return (float) (imageTop + relativeY * imageHeight);
    }

    /**
     * Sets this rect to the absolute rect, taken relative to the image rect.
     */
    public void fromAbsolute(Rect imageRect, RectF absolute) {
        updateImageRect(imageRect);
        left = (absolute.left - imageLeft) / imageWidth;
        top = (absolute.top - imageTop) / imageHeight;
        right = (absolute.right - imageLeft) / imageWidth;
        bottom = (absolute.bottom - imageTop) / imageHeight;
    }

    @Override
    public RelativeRectFast clone() {
        try {
            return (RelativeRectFast) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
