// Stand-in for CameraX's StreamSpec (CameraX is not served): resolution, dynamic range, expected frame rate range, implementation options (may be null), zsl disabled.
package capture;

import android.util.Range;
import android.util.Size;

import camera.DynamicRange;

public final class CaptureConfig {
    public final Size resolution;
    /** The resolution under the name that the surface link reads it by. */
    public final Size size;
    public final DynamicRange dynamicRange;
    public final Range frameRateRange;
    public final PictureCacheLoadTask settings;
    public final Boolean zslDisabled;

    public CaptureConfig(Size resolution, DynamicRange dynamicRange, Range frameRateRange, PictureCacheLoadTask settings, Boolean zslDisabled) {
        this.resolution = resolution;
        this.size = resolution;
        this.dynamicRange = dynamicRange;
        this.frameRateRange = frameRateRange;
        this.settings = settings;
        this.zslDisabled = zslDisabled;
    }
}
