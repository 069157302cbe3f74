package ly.img.android.pesdk.backend.model.state;

import java.util.concurrent.atomic.AtomicBoolean;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.utils.ComposeScopeB;

/**
 * The state of the editor's running work (loading, export).
 */
public class ProgressState extends ImglyState {
    /** Set while a source is loading. */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /** The uri copies running (UriCacheUtils, under loading's lock): loading ends with the last. */
    public int loadingCopies;
    public final ComposeScopeB composeScope = new ComposeScopeB();
    /** Set when an export starts, so that its start is told once; cleared when it finishes. */
    public final AtomicBoolean exportStarted = new AtomicBoolean(false);
    /** The running export's work units: all, and done so far. */
    public long exportTotal;
    public long exportDone;

    /** Records how far the running export is and tells the listeners. */
    public final void updateProgress(int total, int done) {
        updateProgress((long) total, (long) done);
    }

    /** The same, in longer units (a video export counts nanoseconds of its trimmed length). */
    public final void updateProgress(long total, long done) {
        exportTotal = total;
        exportDone = done;
        dispatchStateChange("ProgressState.EXPORT_PROGRESS", false);
    }

    /** Ends the running export and tells the listeners. */
    public final void notifyExportFinish() {
        exportStarted.set(false);
        dispatchStateChange("ProgressState.EXPORT_FINISH", false);
    }
}
