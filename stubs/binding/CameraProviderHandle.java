// Stand-in for CameraX's camera provider under the name the camera files give it (CameraX is not served): binds use cases to a lifecycle.
package binding;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.lifecycle.LifecycleOwner;

import usecase.CameraUseCase;

public interface CameraProviderHandle {
    void unbind();

    Camera bind(LifecycleOwner owner, CameraSelector selector, CameraUseCase first, CameraUseCase second);
}
