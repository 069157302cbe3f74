package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Stand-in for CameraX's ProcessCameraProvider (CameraX is not served): the process-wide camera
 * provider that the camera screen waits for before it shows the preview. Binding gives a plain
 * camera (no device) whose torch is off; there is no device to release on unbinding.
 */
public final class ProcessCameraProvider {
    /** Binds the use cases to the owner's lifecycle on the selected camera. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        MutableLiveData<Integer> torchState = new MutableLiveData<>(0);
        CameraInfo info = () -> torchState;
        return () -> info;
    }

    public void unbindAll() {
    }
}
