// Stand-in for uCrop's wheel scrolling listener (uCrop is not served): the scale wheel's scroll
// (onZoom, by the scrolled distance) and its end (wrapCropBounds).
package app.crop;

public interface WheelListener {
    void onZoom(float delta);

    void wrapCropBounds();
}
