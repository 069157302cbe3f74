// Stand-in for CameraX's video capture use case under the name the camera files give it (CameraX is not served): app.tasks.OutputProvider is one.
package capture;

import androidx.camera.core.UseCase;

public abstract class CaptureUseCase extends UseCase {
}
