// Stand-in for ExoPlayer's DefaultTrackSelector orderings (private in the served ExoPlayer
// 2.19.1): i orders format values, an unset value (Format.NO_VALUE) before any set one.
package b3;

import com.google.android.exoplayer2.Format;
import com.google.common.collect.Ordering;

public final class o_2 {
    public static final Ordering<Integer> i = Ordering.from((first, second) -> first == Format.NO_VALUE
            ? (second == Format.NO_VALUE ? 0 : -1)
            : (second == Format.NO_VALUE ? 1 : first - second));

    private o_2() {
    }
}
