// Stand-in for CameraX's repository of a camera's capture sessions (CameraX is not served): the sessions being created and those configured, in the order they came.
package camera2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class SessionRepository {
    public final Object lock = new Object();
    public final Set<CaptureSession> configuredSessions = new LinkedHashSet<>();
    public final Set<CaptureSession> creatingSessions = new LinkedHashSet<>();

    public ArrayList<CaptureSession> getSessions() {
        synchronized (lock) {
            return new ArrayList<>(configuredSessions);
        }
    }
}
