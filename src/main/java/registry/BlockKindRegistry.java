package registry;

/** Shared helper functions; only what the files in the build call. */
public final class BlockKindRegistry {
    private BlockKindRegistry() {
    }

    /** Bytes the heap can still grow by: the maximum less what is in use. */
    public static long getFreeMemory() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
