package app.util3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.buttons.IconButtons;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): material3's IconButton (app.buttons.IconButtons) as the
 * asset library's search bar calls it: actionButton(onClick, modifier, enabled, colors,
 * interactionSource, content, composer, changed, defaults).
 */
public final class SurfaceHelper {
    private SurfaceHelper() {
    }

    public static void actionButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        IconButtons.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }
}
