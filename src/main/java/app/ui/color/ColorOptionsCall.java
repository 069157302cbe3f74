package app.ui.color;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Passes the composer of the compiled-form ColorOptions on to ColorOptionsContent (only Java can). */
public final class ColorOptionsCall {
    private ColorOptionsCall() {
    }

    public static void content(boolean visible, long selected, Function1 onSelect, Function0 onDismiss, List colors,
            Composer composer) {
        ColorOptionsKt.ColorOptionsContent(visible, selected, onSelect, onDismiss, colors, composer, 0);
    }
}
