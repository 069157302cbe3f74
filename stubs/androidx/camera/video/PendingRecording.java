// Stand-in for CameraX's PendingRecording (CameraX is not served): a recording into a file, set up and not yet started.
package androidx.camera.video;

import java.util.concurrent.Executor;

import androidx.core.util.Consumer;

public final class PendingRecording {
    private final FileOutputOptions options;
    private boolean audioEnabled;
    private boolean persistent;

    public PendingRecording(FileOutputOptions options) {
        this.options = options;
    }

    public PendingRecording withAudioEnabled() {
        audioEnabled = true;
        return this;
    }

    public PendingRecording asPersistentRecording() {
        persistent = true;
        return this;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public boolean isPersistent() {
        return persistent;
    }

    /** Starts the recording; its events go to the listener on the executor. */
    public Recording start(Executor executor, Consumer<VideoRecordEvent> listener) {
        return new Recording(options, executor, listener);
    }
}
