// Stand-in for uCrop's gesture crop image view (uCrop is not served): no image is drawn; it keeps
// the image's scale between its minimum and maximum and the crop rectangle (M0).
package com.yalantis.ucrop.view;

import android.graphics.RectF;

public class GestureCropImageView {
    public final RectF M0 = new RectF();
    private final float minScale;
    private final float maxScale;
    private float currentScale;

    public GestureCropImageView(float minScale, float maxScale, float currentScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.currentScale = currentScale;
    }

    public float getCurrentScale() {
        return currentScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /** Moves the image back inside the crop bounds: the stand-in has no image to move. */
    public void setImageToWrapCropBounds(boolean animate) {
    }

    /** cancelAllAnimations: the stand-in runs none. */
    public void f() {
    }

    /** zoomInImage: scales to the given scale about (centerX, centerY) unless it is above the maximum. */
    public void i(float scale, float centerX, float centerY) {
        if (scale <= maxScale) {
            h(scale / currentScale, centerX, centerY);
        }
    }

    /** postScale: multiplies the scale by deltaScale while it stays between minimum and maximum. */
    public void h(float deltaScale, float px, float py) {
        float newScale = currentScale * deltaScale;
        if ((deltaScale > 1 && newScale <= maxScale) || (deltaScale < 1 && newScale >= minScale) || deltaScale == 1) {
            currentScale = newScale;
        }
    }
}
