package enums;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** The indices of an enum's first values: range(4) runs 0, 1, 2, 3. */
public final class EnumIndices {
    private EnumIndices() {
    }

    public static IntRange range(int count) {
        return RangesKt.until(0, count);
    }
}
