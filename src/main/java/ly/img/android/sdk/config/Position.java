/*
 * Carries the position snapping options as boxed values, so every field can be null when left
 * unset. Each field has one plain getter and setter, and nothing here fills in defaults or checks
 * ranges.
 */
package ly.img.android.sdk.config;

/**
 * Position snapping: whether it is on, the guide paddings, the center guides and the threshold.
 */
public final class Position {
    /**
     * Boolean rather than boolean keeps null apart from false, so unboxing an unset value throws a
     * NullPointerException.
     */
    public Boolean enabled;
    /**
     * The four paddings are boxed Floats and may be null, so read them as Float, or check them
     * before unboxing to float.
     */
    public Float snapToTop;
    public Float snapToLeft;
    public Float snapToRight;
    public Float snapToBottom;
    public Boolean snapToHorizontalCenter;
    public Boolean snapToVerticalCenter;
    /**
     * Number takes any boxed numeric type: an Integer 8 gives 8.0 through floatValue() and a
     * Double 8.5 gives 8.5.
     */
    public Number threshold;

    public final Boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public final Float getSnapToTop() {
        return snapToTop;
    }

    public final void setSnapToTop(Float snapToTop) {
        this.snapToTop = snapToTop;
    }

    public final Float getSnapToLeft() {
        return snapToLeft;
    }

    public final void setSnapToLeft(Float snapToLeft) {
        this.snapToLeft = snapToLeft;
    }

    public final Float getSnapToRight() {
        return snapToRight;
    }

    public final void setSnapToRight(Float snapToRight) {
        this.snapToRight = snapToRight;
    }

    public final Float getSnapToBottom() {
        return snapToBottom;
    }

    public final void setSnapToBottom(Float snapToBottom) {
        this.snapToBottom = snapToBottom;
    }

    public final Boolean getSnapToHorizontalCenter() {
        return snapToHorizontalCenter;
    }

    public final void setSnapToHorizontalCenter(Boolean snapToHorizontalCenter) {
        this.snapToHorizontalCenter = snapToHorizontalCenter;
    }

    public final Boolean getSnapToVerticalCenter() {
        return snapToVerticalCenter;
    }

    public final void setSnapToVerticalCenter(Boolean snapToVerticalCenter) {
        this.snapToVerticalCenter = snapToVerticalCenter;
    }

    public final Number getThreshold() {
        return threshold;
    }

    public final void setThreshold(Number threshold) {
        this.threshold = threshold;
    }
}
