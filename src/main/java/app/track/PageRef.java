package app.track;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * One track of the timeline: its block models in order, in a snapshot list so that the timeline
 * recomposes when a block is added or replaced.
 */
public final class PageRef extends tracks.Track {
    public final SnapshotStateList blocks = clips;

    @Override
    public String toString() {
        return "PageRef(blocks=" + blocks + ")";
    }
}
