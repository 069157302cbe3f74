package hashing;

import format.RangeMessages;

/** Binding (README, "Runtime names"): a data class's hash step for an int field, under the name that StepInfo's hash calls. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return RangeMessages.mixHash(value, hash, multiplier);
    }
}
