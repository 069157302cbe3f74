package effect;

import androidx.compose.runtime.Composer;

/** Binding: ColorEffect's composable called with the composer passed by hand. */
final class EffectCalls {
    private EffectCalls() {
    }

    static long animateColor(long color, Composer composer) {
        return ColorEffectKt.animateColorCall(color, composer, 0);
    }
}
