// Stand-in for CameraX's video recorder (CameraX is not served): the last state of the stream that it records from, and the recordings it prepares.
package app.tasks;

import android.content.Context;

import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.PendingRecording;

import camera.StreamState;

import java.util.concurrent.Executor;

import quality.QualityOption;

public class Recorder {
    /** The default encoders; the stand-in writes its file without them. */
    public static final QualityOption DEFAULT_QUALITY = new QualityOption() {
    };

    public StreamState streamState = StreamState.INACTIVE;

    /** A recorder with the default media spec and encoders. */
    public Recorder() {
    }

    /** A recorder on the executor (null: the default one) with the media spec and encoders. */
    public Recorder(Executor executor, CameraSelector mediaSpec, int aspectRatio, QualityOption videoEncoder, QualityOption audioEncoder) {
    }

    /** A recording into the file of the options, to be started. */
    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        return new PendingRecording(options);
    }
}
