package time;

/** Binding (README, "Runtime names"): kotlin.time.DurationUnit for Java callers, the same units in the same order. */
public enum DurationUnit {
    NANOSECONDS, MICROSECONDS, MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS;

    public kotlin.time.DurationUnit toKotlin() {
        return kotlin.time.DurationUnit.valueOf(name());
    }
}
