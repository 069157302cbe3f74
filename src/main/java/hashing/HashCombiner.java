package hashing;

/** A data class's hash step: the hash so far plus the value's hash, times the factor (31). */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
