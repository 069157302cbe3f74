package toolkit;

import androidx.compose.runtime.Composer;

import app.resources.StringResources;

/**
 * Binding (README, "The Compose binding"): Compose UI's stringResource as the card lambda calls it; the
 * timeline lambda's horizontal scroll indicator (controls.Controls.scrollIndicator).
 */
public final class Toolkit {
    private Toolkit() {
    }

    public static String string(int id, Composer composer) {
        return StringResources.string(id, composer);
    }

    public static void scrollIndicator(androidx.compose.foundation.ScrollState state, androidx.compose.ui.Modifier modifier,
            styles.ScrollbarStyle style, float maxWidth, Composer composer, int changed, int defaults) {
        controls.Controls.scrollIndicator(state, modifier, style, maxWidth, composer, changed, defaults);
    }
}
