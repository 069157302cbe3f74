package target;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

/** Glide's ImageView targets under one name: mode 0 shows a Bitmap, mode 1 a Drawable. */
public final class ImageTarget {
    public final ImageViewTarget target;

    public ImageTarget(ImageView view, int mode) {
        this.target = mode == 0 ? new BitmapImageViewTarget(view) : new DrawableImageViewTarget(view);
    }
}
