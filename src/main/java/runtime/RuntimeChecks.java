package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Binding (README, "Runtime names"): kotlin-stdlib's checks (Intrinsics) under the name that the config classes call them by. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
