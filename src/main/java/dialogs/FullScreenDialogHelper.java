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

    /**
     * The entry's card: the page's labels on a card raised by elevation (dp), drawn with the modifier
     * (the entry's graphicsLayer scale).
     */
    public static void applyGraphicsLayer(app.ui.compose5.PageModel page, app.timeline.TimelineController controller,
            float elevation, Modifier modifier, Composer composer, int changed, int defaults) {
        ItemCardsKt.ItemCard(page, controller, elevation, modifier, composer, 0);
    }
}
