package indicator;

import androidx.compose.runtime.Composer;

/** IndicatorDot's animation in compiled form (the composer passed by hand). */
public final class IndicatorCalls {
    private IndicatorCalls() {
    }

    public static IndicatorAnimation animate(boolean visible, Composer composer) {
        return new IndicatorAnimation(IndicatorKt.IndicatorAlpha(visible, composer, 0));
    }
}
