package app.channel.io;

import hash.HashCodes;

/** Binding (README, "Runtime names"): the float hash step of the gradient fills' hashCode (hash.HashCodes.mix). */
public final class PathUtils {
    private PathUtils() {
    }

    public static int mixHash(float value, int hash, int multiplier) {
        return HashCodes.mix(value, hash, multiplier);
    }
}
