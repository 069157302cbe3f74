package androidx.camera.core;

import androidx.lifecycle.LiveData;

/**
 * Stand-in for CameraX's CameraInfo (CameraX is not served): the bound camera's torch state
 * (TorchState: OFF 0, ON 1) and zoom state.
 */
public interface CameraInfo {
    LiveData<Integer> getTorchState();

    LiveData<ZoomState> getZoomState();
}
