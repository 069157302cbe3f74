// Stand-in for CameraX's SurfaceEdge (CameraX is not served): its stream spec, whether it has a camera transform, its settable surface, and the once-only consumer link.
package encoder;

import capture.CaptureConfig;

public class EncoderOutput {
    public final CaptureConfig config;
    public final boolean enabled;
    public final AudioReader reader = new AudioReader();
    public boolean linked;

    public EncoderOutput(CaptureConfig config, boolean enabled) {
        this.config = config;
        this.enabled = enabled;
    }

    /** SurfaceEdge.checkNotClosed: the stand-in edge is never closed. */
    public void prepare() {
    }
}
