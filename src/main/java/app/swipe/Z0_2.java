package app.swipe;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Binding: material3's circular progress indicators in compiled form: b the indeterminate one
 * (modifier, colour, stroke width in dp, track colour, stroke cap), a the determinate one (its
 * progress first); then the composer, its change flags and the defaults mask (a zero stroke width
 * is the default 4 dp).
 */
public final class Z0_2 {
    private Z0_2() {
    }

    public static void b(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int defaults) {
        ProgressIndicatorCallsKt.IndeterminateIndicatorCall(modifier, color, width(strokeWidth), trackColor, strokeCap, composer, 0);
    }

    public static void a(float progress, Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int defaults) {
        ProgressIndicatorCallsKt.DeterminateIndicatorCall(progress, modifier, color, width(strokeWidth), trackColor, strokeCap, composer, 0);
    }

    private static float width(float strokeWidth) {
        return strokeWidth == 0f ? 4f : strokeWidth;
    }
}
