// Stand-in for CameraX's synchronized capture session (CameraX is not served): the surfaces it keeps open until it is closed, and its close tracker.
package camera2;

import java.util.List;

import surfaces.DeferredSurface;

public class CaptureSessionImpl extends CaptureSession {
    public final Object lock = new Object();
    public List<DeferredSurface> deferredSurfaces;
    public final CloseTracker closeTracker = new CloseTracker();

    public CaptureSessionImpl(SessionRepository repository, StateCallback stateCallback, List<DeferredSurface> deferredSurfaces) {
        super(repository, stateCallback);
        this.deferredSurfaces = deferredSurfaces;
    }

    public static final class CloseTracker {
        public boolean closed;

        public void onClosed() {
            closed = true;
        }
    }
}
