package stdlib;

import kotlin.ResultKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** Binding (README, "Runtime names"): kotlin-stdlib's result and duration helpers under the names that compiled coroutine bodies call. */
public final class StdlibHelpers {
    private StdlibHelpers() {
    }

    /** kotlin.ResultKt.throwOnFailure: throws the exception that a failed resume result holds. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlin.time.DurationKt.toDuration: the Duration (its raw long) of a value in a unit. */
    public static long toDuration(long value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
