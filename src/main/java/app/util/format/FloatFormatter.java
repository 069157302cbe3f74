package app.util.format;

import B0.s0_2;

/**
 * The string-template helpers of format.FloatFormatter, under the name that this package's callers
 * import, and the icon paths' run of straight lines.
 */
public final class FloatFormatter extends format.FloatFormatter {
    private FloatFormatter() {
    }

    /** Continues an icon path with lines down or up to y1, across to x1, to y2 and to x2. */
    public static void addArc(s0_2 path, float y1, float x1, float y2, float x2) {
        path.l(y1);
        path.h(x1);
        path.l(y2);
        path.h(x2);
    }
}
