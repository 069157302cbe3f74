/*
 * Gives compiled callers a static entry point that passes a timeline entry's markers, with the
 * composer and the changed and defaults flags, unchanged to EntryCalls.markers.
 */
package markers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.timeline.TimelineController;
import app.ui.compose5.PageModel;
import entry.EntryCalls;

/** A timeline entry's markers (entry.EntryMarkersContent), as its compiled form calls it. */
public final class EntryMarkers {
    private EntryMarkers() {
    }

    public static void draw(PageModel entry, TimelineController timeline, Modifier modifier, boolean visible, Composer composer, int changed, int defaults) {
        EntryCalls.markers(entry, timeline, modifier, visible, composer, changed, defaults);
    }
}
