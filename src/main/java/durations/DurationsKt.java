package durations;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** kotlin.time's toDuration under the names that Java callers (StateUpdater) call it by. */
public final class DurationsKt {
    private DurationsKt() {
    }

    public static long doubleToDuration(double value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }

    public static long intToDuration(int value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
