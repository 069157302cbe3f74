package app.results;

/** Runtime name (README, "Runtime names"): kotlin.ResultKt.throwOnFailure for Java callers. */
public final class ResultHelpers {
    private ResultHelpers() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
