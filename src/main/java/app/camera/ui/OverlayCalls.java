/*
 * Static pass-throughs that let Java callers invoke two composables with an explicit Composer:
 * iconButton forwards all its arguments unchanged to material3's IconButton, and indicator calls
 * RecordingIndicator with a changed mask of 0.
 */
package app.camera.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The camera overlay's composables called with the composer passed by hand (only Java can): material3's
 * IconButton (s8.r_2.f) and the recording indicator (MediaDecoder2.Content).
 */
public final class OverlayCalls {
    private OverlayCalls() {
    }

    /**
     * The raw Function0 and Function2 are handed on untyped, hence the suppressed warnings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    public static void indicator(Modifier modifier, long color, long contentColor, boolean visible, long borderColor, Composer composer) {
        // A changed mask of 0 claims no parameter as known-stable, so Compose compares each
        // argument itself.
        CameraOverlayComposablesKt.RecordingIndicator(modifier, color, contentColor, visible, borderColor, composer, 0);
    }
}
