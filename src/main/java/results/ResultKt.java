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

    /** kotlin.time.DurationKt.toDuration: the Duration (its raw long) of a whole value in a unit. */
    public static long toDuration(int value, time.DurationUnit unit) {
        return kotlin.time.DurationKt.toDuration(value, unit.toKotlin());
    }

    /** kotlin.time.DurationKt.toDuration: the Duration (its raw long) of a value in a unit. */
    public static long toDuration(double value, time.DurationUnit unit) {
        return kotlin.time.DurationKt.toDuration(value, unit.toKotlin());
    }
}
