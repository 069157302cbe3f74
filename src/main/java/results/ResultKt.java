package results;

/** Runtime name (README, "Runtime names"): Kotlin's Result steps that compiled suspend code calls. */
public final class ResultKt {
    private ResultKt() {
    }

    /** Throws the failure that a resumed result holds. */
    public static void M0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The same step under its own name (the permission coroutines). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
