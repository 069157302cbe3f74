package kotlin.jvm.internal;

/** Binding: Compose's IntOffset(x, y) packed as its compiled callers keep it (x in the high 32 bits, y in the low). */
public final class k_2 {
    private k_2() {
    }

    public static long b(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
