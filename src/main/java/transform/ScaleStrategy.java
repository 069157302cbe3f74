package transform;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Glide's downsample strategies under the name that their callers read them by. */
public final class ScaleStrategy {
    public static final DownsampleStrategy CENTER_OUTSIDE = DownsampleStrategy.CENTER_OUTSIDE;
    public static final DownsampleStrategy CENTER_INSIDE = DownsampleStrategy.CENTER_INSIDE;
    public static final DownsampleStrategy FIT_CENTER = DownsampleStrategy.FIT_CENTER;

    private ScaleStrategy() {
    }
}
