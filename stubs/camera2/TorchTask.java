// Stand-in for CameraX's torch step of its capture pipeline (CameraX is not served).
package camera2;

public class TorchTask {
    public final CameraControl control;

    public TorchTask(CameraControl control) {
        this.control = control;
    }
}
