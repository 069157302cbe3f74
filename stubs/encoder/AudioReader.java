// Stand-in for CameraX's SurfaceEdge.SettableSurface (CameraX is not served): the future of the surface it provides.
package encoder;

import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class AudioReader {
    private final SettableFuture<Surface> future = SettableFuture.create();

    public ListenableFuture<Surface> getFuture() {
        return future;
    }
}
