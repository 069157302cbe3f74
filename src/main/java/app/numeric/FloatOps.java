package app.numeric;

/**
 * Float helpers of the sliders.
 */
public final class FloatOps {
    private FloatOps() {
    }

    /** The point at fraction of the span from start to end, counted from base: (end - start) * fraction + base. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
