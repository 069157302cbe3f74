package app.swipe;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Passes a composer to the list item slot composable (only Java can): ListItemSlots' leading and trailing slots. */
public final class ListItemSlotCalls {
    private ListItemSlotCalls() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void slot(long color, boolean threeLine, boolean leading, Function2 content, Composer composer) {
        ListItemSlotsKt.ListItemSlot(color, threeLine, leading, content, composer, 0);
    }
}
