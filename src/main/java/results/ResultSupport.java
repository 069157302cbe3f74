package results;

/** Runtime name (README, "Runtime names"): Kotlin's Result steps (throwOnFailure, createFailure) that compiled suspend code calls. */
public final class ResultSupport {
    private ResultSupport() {
    }

    /** Throws the failure that a resumed (raw) result holds. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** A failed result's raw form. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
