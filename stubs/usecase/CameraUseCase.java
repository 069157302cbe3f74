// Stand-in for CameraX's use case base under the name the camera files give it (CameraX is not served): what a camera is bound with.
package usecase;

public abstract class CameraUseCase {
}
