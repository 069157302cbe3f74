// Stand-in for CameraX's preview use case under the name the camera files give it (CameraX is not served): androidx.camera.core.Preview is one.
package usecase;

import androidx.camera.core.UseCase;

public abstract class PreviewUseCase extends UseCase {
}
