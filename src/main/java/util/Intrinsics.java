package util;

import app.util3.KotlinRuntime;

import kotlin.coroutines.CoroutineContext;

/** Kotlin's runtime calls under the name that the scene API calls them by (app.util3.KotlinRuntime). */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Runs a suspend block to its end on this thread (runBlocking). */
    public static Object runBlocking(CoroutineContext context, Object block) {
        return KotlinRuntime.runBlocking(context, block);
    }

    public static void checkNotNullParameter(Object value, String name) {
        KotlinRuntime.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return KotlinRuntime.areEqual(first, second);
    }
}
