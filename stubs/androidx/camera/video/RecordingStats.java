package androidx.camera.video;

/**
 * Stand-in for CameraX's recording statistics (CameraX is not served): how long a recording has
 * recorded so far.
 */
public final class RecordingStats {
    private final long recordedDurationNanos;

    public RecordingStats(long recordedDurationNanos) {
        this.recordedDurationNanos = recordedDurationNanos;
    }

    public long getRecordedDurationNanos() {
        return recordedDurationNanos;
    }
}
