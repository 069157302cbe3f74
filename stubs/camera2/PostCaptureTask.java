// Stand-in for CameraX's post-capture step of its capture pipeline (CameraX is not served).
package camera2;

public class PostCaptureTask {
    public final CameraControl control;

    public PostCaptureTask(CameraControl control) {
        this.control = control;
    }
}
