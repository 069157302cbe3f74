// Stand-in for CameraX's VideoCapture use case (CameraX is not served): the video output, a recorder, that recordings are prepared on.
package app.tasks;

import androidx.camera.core.UseCase;

public final class OutputProvider extends UseCase {
    private final Recorder output;
    private int targetRotation;

    public OutputProvider(Recorder output) {
        this.output = output;
    }

    public Recorder getOutput() {
        return output;
    }

    /** The rotation (Surface.ROTATION_*) the recorded video is given. */
    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }
}
