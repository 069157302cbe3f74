package kotlin.jvm.internal;

/** Binding: Compose's IntOffset(x, y) packed as its compiled callers keep it (x in the high 32 bits, y in the low). */
public final class k_2 {
    private k_2() {
    }

    public static long b(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    /**
     * Modifier.fillMaxSize() on the given modifier (the root scaffold's). Classes under kotlin.* load
     * outside Robolectric's sandbox, so this reaches Compose through the modifier's own class loader
     * (compat.ScaffoldCalls.fillMaxSize).
     */
    public static Object m(Object modifier) {
        try {
            Class<?> calls = Class.forName("compat.ScaffoldCalls", true, modifier.getClass().getClassLoader());
            return calls.getMethod("fillMaxSize", Object.class).invoke(null, modifier);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
