package request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide's BaseRequestOptions under the name that the giphy grid reads: the options themselves,
 * their flags (2048 is a transformation set) and whether a transformation may be added.
 */
public class BaseOptions {
    public BaseRequestOptions<?> options;
    public int fields;
    public boolean transformationAllowed;
    public boolean scaleOnly;

    public BaseOptions(BaseRequestOptions<?> options) {
        update(options);
    }

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    protected final void update(BaseRequestOptions<?> options) {
        this.options = options;
        this.fields = options.isTransformationSet() ? 2048 : 0;
        this.transformationAllowed = options.isTransformationAllowed();
    }

    public BaseOptions override(int width, int height) {
        update(options.override(width, height));
        return this;
    }

    /** Downsamples with the strategy and adds the transformation where the image allows it. */
    public BaseOptions optionalTransform(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        update(options.downsample(strategy).optionalTransform(transformation));
        return this;
    }
}
