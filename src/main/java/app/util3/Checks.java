package app.util3;

/** Runtime name (README, "Runtime names"): kotlin.jvm.internal.Intrinsics' value check for Java callers. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
