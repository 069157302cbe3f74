package androidx.camera.core;

/**
 * Stand-in for CameraX's UseCase (CameraX is not served): the base of the use cases (preview,
 * video capture) that a camera is bound with.
 */
public abstract class UseCase extends usecase.CameraUseCase {
}
