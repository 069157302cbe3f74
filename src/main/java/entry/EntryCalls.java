/*
 * Static Java entry points that call the composables in EntryComposables with an explicit
 * Composer. Each one passes 0 as the callee's changed flags, whatever the caller passed. Only
 * markers and roundRect read the defaults mask; the other methods ignore their changed and
 * defaults arguments.
 */
package entry;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.timeline.PixelTimeConverter;
import app.timeline.TimelineController;
import app.ui.compose5.PageModel;
import drag.DragAction;
import drag.Direction;

/** Forwarders from a timeline entry's compiled form (the composer passed by hand) to its composable parts. */
public final class EntryCalls {
    private EntryCalls() {
    }

    public static void track(PageModel entry, PixelTimeConverter timeScale, DragAction action, long color, float offset, float height, Composer composer, int changed) {
        EntryComposablesKt.EntryTrackContent(entry, timeScale, action, color, offset, height, composer, 0);
    }

    public static void markers(PageModel entry, TimelineController timeline, Modifier modifier, boolean visible, Composer composer, int changed, int defaults) {
        // Either bit value 4 of defaults or a null modifier means no modifier was given, so the
        // empty Modifier.Companion is used.
        Modifier resolved = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
        EntryComposablesKt.EntryMarkersContent(entry, timeline, resolved, visible, composer, 0);
    }

    public static void arrow(Direction direction, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        EntryComposablesKt.DirectionArrowContent(direction, modifier, tint, composer, 0);
    }

    public static void label(PageModel entry, boolean showDuration, PixelTimeConverter timeScale, String duration, float space, Shape shape, Composer composer, int changed, int defaults) {
        // A null shape passes straight through, and EntryLabelContent then draws nothing.
        EntryComposablesKt.EntryLabelContent(entry, showDuration, timeScale, duration, space, shape, composer, 0);
    }

    /** The defaults mask's bit 2: the y radius is the x radius. */
    public static void roundRect(Modifier modifier, float radiusX, float radiusY, long color, Composer composer, int changed, int defaults) {
        // With defaults 4, radiusX 8 and radiusY 3, the corner is 8 by 8; with defaults 0 it is 8
        // by 3.
        EntryComposablesKt.RoundRectContent(modifier, radiusX, (defaults & 4) != 0 ? radiusX : radiusY, color, composer, 0);
    }

    @SuppressWarnings("unchecked")
    public static State<Float> animatedDrag(MutableState state, boolean animate, Composer composer) {
        // The raw MutableState goes to a parameter typed MutableState<Any?>, and animatedDrag
        // casts its value to Number, so the state must hold a number.
        return EntryComposablesKt.animatedDrag(state, animate, composer, 0);
    }

    @SuppressWarnings("unchecked")
    public static void resetDrag(MutableState state, DragAction action, Composer composer, int changed) {
        EntryComposablesKt.ResetDragEffect(state, action, composer, 0);
    }

    public static float pixelsToDp(float pixels, Composer composer) {
        return EntryComposablesKt.pixelsToDp(pixels, composer, 0);
    }
}
