package app.util3;

/** Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) under the name that Java callers call them by. */
public final class KotlinRuntime {
    private KotlinRuntime() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** Runs a suspend block (a compiled (scope, continuation) function) to its end on this thread (N_2.N). */
    public static Object runBlocking(kotlin.coroutines.CoroutineContext context, Object block) {
        return N_2.INSTANCE.N(context, block);
    }

    /** The same in the empty context (N_2.O). */
    public static Object runBlockingDefault(Object block) {
        return N_2.INSTANCE.O(block);
    }
}
