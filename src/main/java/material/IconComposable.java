package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.swipe.j0_2;

/**
 * Binding (README, "The Compose binding"): material3's Icon for an ImageVector (app.swipe.j0_2.b) as
 * the permission buttons call it: icon(icon, contentDescription, modifier, tint, composer, changed, defaults).
 */
public final class IconComposable {
    private IconComposable() {
    }

    public static void icon(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        j0_2.b(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
