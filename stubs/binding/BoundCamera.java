// Stand-in for CameraX's camera under the name the camera files give it (CameraX is not served): the camera that binding gives.
package binding;

import androidx.camera.core.Camera;

public interface BoundCamera extends Camera {
}
