package app.swipe;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import compat.TextWrappersKt;

/**
 * Binding (README, "The Compose binding"): material3's Icon for an ImageVector as the compiled-form
 * files call it: b(icon, contentDescription, modifier, tint, composer, changed, defaults).
 */
public final class j0_2 {
    private j0_2() {
    }

    public static void b(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        TextWrappersKt.IconCall(icon, contentDescription, modifier, tint, defaults, composer, 0);
    }
}
