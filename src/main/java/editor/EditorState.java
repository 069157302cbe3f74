package editor;

import loading.LoadCallback;
import loading.Loadable;
import loading.TrackGroupList;

/**
 * A media period made of child periods: the children, how many are still to prepare, the track
 * groups of all of them once they are, and the callback told when it is prepared or asks to go on
 * loading.
 */
public class EditorState implements Loadable {
    public final ChildPeriod[] children;
    public final Callback callback;
    public int pendingCount;
    public TrackGroupList trackGroups;

    public EditorState(ChildPeriod[] children, Callback callback) {
        this.children = children;
        this.callback = callback;
        this.pendingCount = children.length;
    }

    /** Told when the period is prepared and when it asks to go on loading. */
    public interface Callback extends LoadCallback {
        void onPrepared(EditorState period);
    }
}
