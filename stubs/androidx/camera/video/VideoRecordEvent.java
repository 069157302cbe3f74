package androidx.camera.video;

/**
 * Stand-in for CameraX's recording events (CameraX is not served): the statistics that each event
 * carries; the start, a status while recording, and the final event with the output and its error
 * code.
 */
public abstract class VideoRecordEvent {
    private final RecordingStats recordingStats;

    VideoRecordEvent(RecordingStats recordingStats) {
        this.recordingStats = recordingStats;
    }

    public RecordingStats getRecordingStats() {
        return recordingStats;
    }

    public static final class Start extends VideoRecordEvent {
        public Start(RecordingStats recordingStats) {
            super(recordingStats);
        }
    }

    public static final class Status extends VideoRecordEvent {
        public Status(RecordingStats recordingStats) {
            super(recordingStats);
        }
    }

    public static final class Finalize extends VideoRecordEvent {
        public static final int ERROR_NONE = 0;
        public static final int ERROR_UNKNOWN = 1;
        public static final int ERROR_DURATION_LIMIT_REACHED = 9;

        private final OutputResults outputResults;
        private final int error;

        public Finalize(RecordingStats recordingStats, OutputResults outputResults, int error) {
            super(recordingStats);
            this.outputResults = outputResults;
            this.error = error;
        }

        public OutputResults getOutputResults() {
            return outputResults;
        }

        public boolean hasError() {
            return error != ERROR_NONE;
        }

        public int getError() {
            return error;
        }
    }
}
