package app.util3;

/** Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) under the name that Java callers call them by. */
public final class KotlinRuntime {
    private KotlinRuntime() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
