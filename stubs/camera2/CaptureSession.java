// Stand-in for CameraX's capture session (CameraX is not served): the callback told when it is configured and the repository of the camera's sessions.
package camera2;

public class CaptureSession {
    public StateCallback stateCallback;
    public final SessionRepository repository;

    public CaptureSession(SessionRepository repository, StateCallback stateCallback) {
        this.repository = repository;
        this.stateCallback = stateCallback;
    }

    public interface StateCallback {
        void onConfigured(CaptureSession session);
    }
}
