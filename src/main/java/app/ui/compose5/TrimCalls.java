package app.ui.compose5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.ui.label.StateLabelKt;
import app.ui.slider.SliderThumbKt;

/** Forwarders from a clip's compiled-form label and handle (the composer passed by hand) to their composables. */
public final class TrimCalls {
    private TrimCalls() {
    }

    public static void label(Modifier modifier, PageModel state, String text, boolean enabled, Composer composer) {
        StateLabelKt.StateLabelContent(modifier, state, text, enabled, composer, 0);
    }

    public static void thumb(boolean active, String label, float size, Shape shape, Composer composer) {
        SliderThumbKt.SliderThumbBox(active, label, size, shape, composer, 0);
    }
}
