package app.util;

/** Runtime names (README): NullChecks.checkNotNullParameter is kotlin.jvm.internal.Intrinsics' check. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
