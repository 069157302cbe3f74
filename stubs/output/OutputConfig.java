// Stand-in for CameraX's video capture config (CameraX is not served): the options a video capture is made from.
package output;

import cameraconfig.OptionsBundle;

public final class OutputConfig {
    public final OptionsBundle options;

    public OutputConfig(OptionsBundle options) {
        this.options = options;
    }
}
