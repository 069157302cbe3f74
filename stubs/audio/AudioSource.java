// Stand-in for CameraX's audio source of a recording (CameraX is not served): its executor, and whether it was released.
package audio;

import java.util.concurrent.Executor;

public class AudioSource {
    public final Executor executor;
    public boolean released;

    public AudioSource(Executor executor) {
        this.executor = executor;
    }

    public void release() {
        released = true;
    }
}
