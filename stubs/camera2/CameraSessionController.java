// Stand-in for CameraX's controller of a camera's capture session (CameraX is not served): the executor it runs on and how often its session config was applied.
package camera2;

import java.util.concurrent.Executor;

public class CameraSessionController {
    public final Executor executor;
    public int sessionConfigUpdates;

    public CameraSessionController(Executor executor) {
        this.executor = executor;
    }

    public void updateSessionConfig() {
        sessionConfigUpdates++;
    }
}
