// Stand-in for CameraX's video capture builder (CameraX is not served): the options of a video capture on a recorder.
package usecase;

import app.tasks.Recorder;

import cameraconfig.MutableOptions;
import cameraconfig.OptionKey;

public final class ConfigBuilder {
    public final MutableOptions options = new MutableOptions();

    public ConfigBuilder(Recorder recorder) {
        options.put(OptionKey.VIDEO_OUTPUT, recorder);
    }
}
