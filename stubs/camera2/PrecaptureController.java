// Stand-in for CameraX's controller of the auto-exposure precapture (CameraX is not served): the camera's control and the executor it runs on.
package camera2;

import java.util.concurrent.Executor;

public class PrecaptureController {
    public final CameraControl control;
    public final Executor executor;

    public PrecaptureController(CameraControl control, Executor executor) {
        this.control = control;
        this.executor = executor;
    }
}
