// Stand-in for CameraX's video recorder (CameraX is not served): the last state of the stream that it records from, and the recordings it prepares.
package app.tasks;

import android.content.Context;

import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.PendingRecording;

import camera.StreamState;

public class Recorder {
    public StreamState streamState = StreamState.INACTIVE;

    /** A recording into the file of the options, to be started. */
    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        return new PendingRecording(options);
    }
}
