// Stand-in for CameraX's screen flash step of its capture pipeline (CameraX is not served): the camera's control and whether the flash needs the torch.
package camera2;

public class ScreenFlashTask {
    public final CameraControl control;
    public final FlashConfig flashConfig;

    public ScreenFlashTask(CameraControl control, FlashConfig flashConfig) {
        this.control = control;
        this.flashConfig = flashConfig;
    }

    public static final class FlashConfig {
        private final boolean torchRequired;

        public FlashConfig(boolean torchRequired) {
            this.torchRequired = torchRequired;
        }

        public boolean isTorchRequired() {
            return torchRequired;
        }
    }
}
