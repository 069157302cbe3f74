// Stand-in for CameraX's VideoCapture use case (CameraX is not served): the video output, a recorder, that recordings are prepared on.
package app.tasks;

import cameraconfig.OptionKey;

import capture.CaptureUseCase;

import output.OutputConfig;

public final class OutputProvider extends CaptureUseCase {
    private final Recorder output;
    /** The rotation (Surface.ROTATION_*) the recorded video is given. */
    private final int targetRotation;

    /** The video capture made from its config: the recorder and the target rotation (0 when not set). */
    public OutputProvider(OutputConfig config) {
        this.output = (Recorder) config.options.get(OptionKey.VIDEO_OUTPUT);
        Object rotation = config.options.get(OptionKey.TARGET_ROTATION);
        this.targetRotation = rotation != null ? (Integer) rotation : 0;
    }

    public Recorder getOutput() {
        return output;
    }

}
