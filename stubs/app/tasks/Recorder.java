// Stand-in for CameraX's video recorder (CameraX is not served): the last state of the stream that it records from.
package app.tasks;

import camera.StreamState;

public class Recorder {
    public StreamState streamState = StreamState.INACTIVE;
}
