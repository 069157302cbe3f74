package util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks (Intrinsics) under the name that the colour classes call them by. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Float fields of a data class's equals compare as Float.compare does. */
    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
