package app.util3;

/** Runtime names (README): Kotlin's equality check (KotlinRuntime.areEqual) under the name that StepInfo's equals calls. */
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return KotlinRuntime.areEqual(first, second);
    }
}
