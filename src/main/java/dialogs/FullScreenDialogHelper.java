package dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The timeline entries' composables in compiled form (the composer passed by hand), as app.editor.items calls them. */
public final class FullScreenDialogHelper {
    private FullScreenDialogHelper() {
    }

    /** The entry's value label: the duration (a raw kotlin.time.Duration) on a dimmed box. */
    public static void valueLabel(long duration, Modifier modifier, Composer composer, int changed) {
        ValueLabelsKt.ValueLabel(duration, modifier, composer, changed);
    }
}
