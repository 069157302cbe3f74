package app.timeline;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.collections.CollectionsKt;

import app.track.PageRef;
import app.ui.compose5.PageModel;
import kotlin.jvm.functions.Function1;
import app.channel.io.IndexMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Owns the in-memory timeline tracks and the background track.
 * Provides lookup of blocks by id across all tracks.
 */
public final class TimelineDataSource {

    /**
     * Ordered list of tracks.
     */
    public final SnapshotStateList tracks = new SnapshotStateList();

    /**
     * Block models that belong to the background track.
     */
    public final PageRef backgroundTrack = new PageRef();

    /** The background track's clips, as StateUpdater's full rebuild clears them. */
    public final List clips = backgroundTrack.blocks;

    /** What holds the tracks (StateUpdater reads trackStore.tracks): the data source itself. */
    public final TimelineDataSource trackStore = this;

    /** The tracks, as the timeline's width (ActionLambda kind 1) counts them. */
    public final List items() {
        return this.tracks;
    }

    /**
     * Returns the PageModel with the given block id by searching every
     * track and the background track, or null if not found.
     */
    public final PageModel findBlockById(int blockId) {
        // findById is the per-item predicate shared by both searches below.
        Function1 findById = new IndexMapper(blockId, 6);

        // Tracks are searched in list order and the first match wins. The background track is
        // searched only when no track matches, so a duplicate id there is never returned.
        ListIterator trackIterator = this.tracks.listIterator();
        while (trackIterator.hasNext()) {
            PageRef pages = (PageRef) trackIterator.next();
            PageModel match = null;
            for (Object item : pages.blocks) {
                if ((Boolean) findById.invoke(item)) {
                    match = (PageModel) item;
                    break;
                }
            }

            if (match != null) {
                return match;
            }
        }

        PageModel firstMatch = null;
        for (Object item : this.backgroundTrack.blocks) {
            if ((Boolean) findById.invoke(item)) {
                firstMatch = (PageModel) item;
                break;
            }
        }

        return firstMatch;
    }

    /**
     * Returns the list of [PageRef] tracks.
     */
    public final List getTimeline() {
        // Reads the current record of the state list, not a live view of later edits.
        return this.tracks.toList();
    }

    @Override
    public final String toString() {
        // Track boundaries are lost here. Blocks of all tracks are printed as one flat list, one
        // per line.
        StringBuilder builder = new StringBuilder("TimelineDataSource: \n tracks=");
        Iterable timeline = this.getTimeline();
        ArrayList blocks = new ArrayList();

        for (PageRef track : (Iterable<PageRef>) timeline) {
            CollectionsKt.addAll(blocks, (Iterable) track.blocks);
        }

        String text = CollectionsKt.joinToString(blocks, "\n", "", "", -1, "...", null);
        builder.append(text);

        builder.append(" \n backgroundTrack=");
        text = CollectionsKt.joinToString((Iterable) this.backgroundTrack.blocks, "\n", "", "", -1, "...", null);
        builder.append(text);
        return builder.toString();
    }

    /** findBlockById as StateUpdater calls it: the clip of the block, or null. */
    public final PageModel findClip(int blockId) {
        return findBlockById(blockId);
    }

    /** getTimeline as StateUpdater calls it. */
    public final List getTracks() {
        return getTimeline();
    }
}
