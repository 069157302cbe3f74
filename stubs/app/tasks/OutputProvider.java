// Stand-in for CameraX's VideoCapture use case (CameraX is not served): the video output, a recorder, that recordings are prepared on.
package app.tasks;

public final class OutputProvider {
    private final Recorder output;

    public OutputProvider(Recorder output) {
        this.output = output;
    }

    public Recorder getOutput() {
        return output;
    }
}
