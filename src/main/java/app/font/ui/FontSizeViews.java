package app.font.ui;

import androidx.compose.runtime.Composer;
import app.font.panel.FontSize;
import kotlin.jvm.functions.Function1;

/** The font size control's composables in compiled form (the composer passed by hand). */
public final class FontSizeViews {
    private FontSizeViews() {
    }

    /** One size step of the control (FontSizeOption); onSelect gets the step when tapped. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void fontSizeSelector(FontSize selected, FontSize option, Function1 onSelect, Composer composer, int changed) {
        FontSizeOptionKt.FontSizeOption(selected, option, onSelect, composer, changed);
    }
}
