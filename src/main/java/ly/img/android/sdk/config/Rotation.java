package ly.img.android.sdk.config;

/**
 * Rotation snapping: whether it is on, the angles in degrees to snap to and the snap threshold.
 */
public final class Rotation {
    public Boolean enabled;
    public float[] snapToAngles;
    public Number threshold;

    public final Boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public final float[] getSnapToAngles() {
        return snapToAngles;
    }

    public final void setSnapToAngles(float[] snapToAngles) {
        this.snapToAngles = snapToAngles;
    }

    public final Number getThreshold() {
        return threshold;
    }

    public final void setThreshold(Number threshold) {
        this.threshold = threshold;
    }
}
