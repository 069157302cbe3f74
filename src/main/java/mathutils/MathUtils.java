package mathutils;

/** Number conversions that the sticker layers call by these names. */
public final class MathUtils {
    private MathUtils() {
    }

    /** The float as a long: NaN gives 0, values beyond the long range give its ends. */
    public static long toLongSafe(float value) {
        return (long) value;
    }
}
