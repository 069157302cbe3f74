package shimmer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The shimmer composable called with the composer passed by hand (only Java can). */
final class ShimmerCalls {
    private ShimmerCalls() {
    }

    static Modifier shimmer(Modifier modifier, Composer composer) {
        return ShimmerModifierKt.ShimmerBackground(modifier, composer, 0);
    }
}
