package time;

/**
 * Binding (README, "Runtime names"): kotlin.time.Duration for Java callers, which see a Duration as
 * its raw long and can't name its mangled members. An instance is a boxed Duration (its raw value);
 * the static members hand on to Duration's own operators through {@link DurationCalls}.
 */
public final class Duration2 implements Comparable<Duration2> {
    public static final long INFINITE = DurationCalls.infinite();

    /** Read by Java callers before they compute a Duration; nothing follows from its value. */
    public static final int initTrigger = 0;

    public final long rawValue;

    public Duration2(long rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public int compareTo(Duration2 other) {
        return app.time.Duration2.compare(rawValue, other.rawValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Duration2 && ((Duration2) other).rawValue == rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(rawValue);
    }

    /** Duration.equals: the two durations are the same. */
    public static boolean equals(long first, long second) {
        return app.time.Duration2.isEqual(first, second);
    }

    /** Duration.equals, as StateUpdater calls it. */
    public static boolean areEqual(long first, long second) {
        return equals(first, second);
    }

    public static long plus(long first, long second) {
        return app.time.Duration2.plus(first, second);
    }

    /** Duration.times(Int), with the factor first. */
    public static long times(int factor, long duration) {
        return DurationCalls.times(duration, factor);
    }

    /** The unit that the duration is stored in: nanoseconds for an even raw value, else milliseconds. */
    public static DurationUnit unitOf(long duration) {
        return (duration & 1L) == 0L ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS;
    }

    /** Duration.toDouble(unit). */
    public static double inUnit(long duration, DurationUnit unit) {
        return app.time.Duration2.toDouble(duration, unit.toKotlin());
    }

    /** Duration.toDouble(unit), with Kotlin's unit. */
    public static double toDouble(long duration, kotlin.time.DurationUnit unit) {
        return app.time.Duration2.toDouble(duration, unit);
    }

    /** Duration.toLong(unit): the duration in whole units, rounded towards zero. */
    public static long inWholeUnits(long duration, kotlin.time.DurationUnit unit) {
        return DurationCalls.toLong(duration, unit);
    }
}
