package app.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;

/** Runs the labeled switch's composable with the composer that the compiled-form caller hands in. */
public final class LabeledSwitchCalls {
    private LabeledSwitchCalls() {
    }

    public static void labeledSwitch(String label, boolean checked, boolean mutable, TextStyle style, Function1 onToggle,
            Composer composer) {
        LabeledSwitchContentKt.LabeledSwitchContent(label, checked, mutable, style, onToggle, composer, 0);
    }
}
