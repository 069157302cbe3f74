// Stand-in for CameraX's precapture step of its capture pipeline (CameraX is not served): the camera's control and the result that records whether precapture ran.
package camera2;

public class PreCaptureTask {
    public final CameraControl control;
    public final Result result = new Result();

    public PreCaptureTask(CameraControl control) {
        this.control = control;
    }

    public static final class Result {
        public boolean precaptureTriggered;
    }
}
