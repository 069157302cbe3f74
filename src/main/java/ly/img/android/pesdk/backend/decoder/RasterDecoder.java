package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import app.matrix.FloatRect;
import geometry.Dimensions;

/**
 * A decoder of pixel images (PNG, JPEG): it decodes at the largest power-of-two sample size that
 * still gives at least the asked size, then scales to it.
 */
public abstract class RasterDecoder extends Decoder {

    protected RasterDecoder(Resources resources, int resourceId) {
        super(resources, resourceId);
    }

    protected RasterDecoder(Resources resources, Uri uri) {
        super(resources, uri);
    }

    /** Makes every later decode turn the bitmap by the source's stored rotation. */
    public abstract void fixExifRotation();

    /** The rotation in degrees that the source asks for. */
    public abstract int getRotation();

    public abstract Bitmap decodeAsBitmap(FloatRect rect, int sample);

    @Override
    public Bitmap getBitmap(int width, int height, boolean fitInside, FloatRect rect) {
        Dimensions size = getSize();
        float sourceWidth = rect != null ? rect.width() : size.width;
        float sourceHeight = rect != null ? rect.height() : size.height;
        if (sourceWidth <= 0 || sourceHeight <= 0 || width <= 0 || height <= 0) {
            return null;
        }
        float scale = fitInside
                      ? Math.min(width / sourceWidth, height / sourceHeight)
                      : Math.max(width / sourceWidth, height / sourceHeight);
        int sample = 1;
        while (scale * sample * 2 <= 1f) {
            sample *= 2;
        }
        Bitmap bitmap = decodeAsBitmap(rect, sample);
        if (bitmap == null) {
            return null;
        }
        int targetWidth = Math.max(1, Math.round(sourceWidth * scale));
        int targetHeight = Math.max(1, Math.round(sourceHeight * scale));
        if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }
}
