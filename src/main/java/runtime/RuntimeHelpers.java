package runtime;

/**
 * Helpers of the project's Java code that are not Kotlin's own. The Kotlin checks it was once
 * called for (checkNotNullParameter, areEqual, throwUninitialized...) are called on
 * kotlin.jvm.internal.Intrinsics, the builders on kotlinx.coroutines.BuildersKt.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** The text after the prefix: prefix + value. */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue, for the Java callers that call it here. */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** kotlin.jvm.internal.Intrinsics.checkNotNullParameter, for the Java callers that call it here. */
    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
