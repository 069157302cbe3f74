package tracks;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** One track of the timeline: its clips in order (the timeline's PageRef is one). */
public abstract class Track {
    public final SnapshotStateList clips = new SnapshotStateList();
}
