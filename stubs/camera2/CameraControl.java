// Stand-in for the camera device's control in CameraX's camera2 capture pipeline (CameraX is not served): a plain device that keeps its torch state, counts precapture sequences and completes each request at once.
package camera2;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class CameraControl {
    public boolean torchOn;
    public int precaptures;
    public int postCaptures;
    public final Precapture precaptureControl = new Precapture();
    public final PostCapture postCaptureControl = new PostCapture();
    public final Torch torchControl = new Torch();

    public void enableTorch(boolean on) {
        torchOn = on;
    }

    public final class Precapture {
        public void triggerPrecapture(Completer completer) {
            precaptures++;
            completer.set(null);
        }
    }

    public final class PostCapture {
        public void complete() {
            postCaptures++;
        }
    }

    public final class Torch {
        public void setTorch(Completer completer, boolean on) {
            torchOn = on;
            completer.set(null);
        }
    }
}
