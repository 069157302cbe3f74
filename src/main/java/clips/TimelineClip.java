package clips;

/**
 * A block on the timeline as StateUpdater reads it: its block, and where (timeOffset) and how long
 * (duration) it plays, as kotlin.time.Duration raw values. The timeline's PageModel is one.
 */
public abstract class TimelineClip {
    public final int block;
    public final long timeOffset;
    public final long duration;

    protected TimelineClip(int block, long timeOffset, long duration) {
        this.block = block;
        this.timeOffset = timeOffset;
        this.duration = duration;
    }
}
