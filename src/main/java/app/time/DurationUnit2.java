package app.time;

import kotlin.time.DurationUnit;

/** Binding (README, "Runtime names"): kotlin.time's DurationUnit constants under the name that the timeline's Java files read them by. */
public final class DurationUnit2 {
    public static final DurationUnit SECONDS = DurationUnit.SECONDS;

    private DurationUnit2() {
    }
}
