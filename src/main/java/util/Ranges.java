package util;

import kotlin.ranges.RangesKt;

/** Binding (README, "Runtime names"): kotlin-stdlib's range functions under the names that Java callers use. */
public final class Ranges {
    private Ranges() {
    }

    /** RangesKt.coerceIn: the value held within minimum..maximum. */
    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
