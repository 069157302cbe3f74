package track;

import androidx.compose.runtime.Composer;

import app.timeline.PixelTimeConverter;
import app.ui.compose5.PageModel;
import drag.DragAction;
import entry.EntryCalls;

/** A timeline entry's track (entry.EntryTrackContent), as its compiled form calls it. */
public final class EntryTrack {
    private EntryTrack() {
    }

    public static void draw(PageModel entry, PixelTimeConverter timeScale, DragAction action, long color, float offset, float height, Composer composer, int changed) {
        EntryCalls.track(entry, timeScale, action, color, offset, height, composer, changed);
    }
}
