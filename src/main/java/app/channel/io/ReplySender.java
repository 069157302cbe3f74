package app.channel.io;

/** Binding (README, "Runtime names"): the hash steps of Kotlin's compiled data-class members that the callers reach under this name. */
public final class ReplySender {
    private ReplySender() {
    }

    /** One step of a data class's hash for a float field: (hash + Float.hashCode(value)) * multiplier. */
    public static int mixFloatHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** The same step under the name that ObviLixPreset's hash calls. */
    public static int combineFloatHash(float value, int hash, int multiplier) {
        return mixFloatHash(value, hash, multiplier);
    }
}
