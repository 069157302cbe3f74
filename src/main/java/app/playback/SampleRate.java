package app.playback;

/**
 * Playback timing of the timeline. EDGE_MARGIN: how far inside a selected block the playhead is
 * put when it is moved to it (a kotlin.time.Duration raw value). No file gives a margin: none.
 */
public final class SampleRate {
    public static final long EDGE_MARGIN = 0L;

    private SampleRate() {
    }
}
