package dividers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Binding (README, "The Compose binding"): Material's HorizontalDivider as compiled composables call it. */
public final class Dividers {
    private Dividers() {
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        DividerContentKt.DividerContent(modifier, thickness, color, defaults, composer, 0);
    }
}
