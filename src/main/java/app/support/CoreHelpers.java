package app.support;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** Binding (README, "Runtime names"): kotlin.time's toDuration under the names that the timeline's Java files call it by (a Duration's raw value). */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    public static long durationFromInt(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }

    public static long durationFromDouble(double value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
