package app.ui.compose5;

import app.model.PageKind;
import app.time.Duration2;

import java.util.List;

import kotlin.time.Duration;

/**
 * One block of the timeline as TimelineController reads it from the engine. Durations are
 * kotlin.time.Duration raw values. The block's links to other engine blocks keep the names that
 * the timeline's lookup (IndexMapper) matches an id against: parentId is the id that trim,
 * duration, mute and volume are read from (the fill's, or the block's own without one), prevId the
 * fill, leftId the shape, rightId the blur and childIds the effects (null where the block has
 * none).
 */
public final class PageModel extends clips.TimelineClip {
    public final int id;
    public final PageKind kind;
    public final int parentId;
    public final Integer prevId;
    public final Integer leftId;
    public final Integer rightId;
    public final List childIds;
    public final String name;
    public final long duration;
    /** The source's own length; null for kinds without sound, or until it is loaded. */
    public final Duration totalDuration;
    public final long timeOffset;
    public final boolean supportsTrim;
    public final boolean selected;
    public final long trimOffset;
    public final boolean muted;
    public final float volume;
    public final boolean isInBackgroundTrack;
    public final boolean durationLoaded;

    public PageModel(int id, PageKind kind, int parentId, Integer prevId, Integer leftId, Integer rightId, List childIds,
            String name, long duration, Duration totalDuration, long timeOffset, boolean supportsTrim, boolean selected,
            long trimOffset, boolean muted, float volume, boolean isInBackgroundTrack, boolean durationLoaded) {
        super(id, timeOffset, duration);
        this.id = id;
        this.kind = kind;
        this.parentId = parentId;
        this.prevId = prevId;
        this.leftId = leftId;
        this.rightId = rightId;
        this.childIds = childIds;
        this.name = name;
        this.duration = duration;
        this.totalDuration = totalDuration;
        this.timeOffset = timeOffset;
        this.supportsTrim = supportsTrim;
        this.selected = selected;
        this.trimOffset = trimOffset;
        this.muted = muted;
        this.volume = volume;
        this.isInBackgroundTrack = isInBackgroundTrack;
        this.durationLoaded = durationLoaded;
    }

    @Override
    public String toString() {
        return "PageModel(id=" + id + ", kind=" + kind + ", name=" + name + ", duration=" + Duration2.box(duration) + ")";
    }
}
