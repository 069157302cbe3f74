package hash;

/**
 * Hash folding step of generated hashCode methods.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds the hash of value to result, then multiplies by factor. */
    public static int mix(float value, int result, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }
}
