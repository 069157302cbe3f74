package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import app.matrix.FloatRect;
import geometry.Dimensions;
import license.AppContext;

/**
 * Reads one image source, a resource id or a Uri. The size is decoded once and kept.
 */
public abstract class Decoder {
    protected final ImageSource.SOURCE_TYPE sourceType;
    protected final int resourceId;
    protected final Uri uri;
    private final Resources resources;
    private Dimensions size;

    protected Decoder(Resources resources, int resourceId) {
        this.resources = resources;
        this.resourceId = resourceId;
        this.uri = null;
        this.sourceType = ImageSource.SOURCE_TYPE.RESOURCE;
    }

    protected Decoder(Resources resources, Uri uri) {
        this.resources = resources;
        this.resourceId = 0;
        this.uri = uri;
        this.sourceType = ImageSource.SOURCE_TYPE.URI;
    }

    public Resources getResources() {
        return resources;
    }

    /** A new stream of the source's bytes; the caller closes it. */
    public InputStream getInputStream() throws FileNotFoundException {
        switch (sourceType) {
            case RESOURCE:
                return resources.openRawResource(resourceId);
            case URI:
                return getInputStream(uri);
            default:
                throw new ImageSource.UnsupportedSourceException();
        }
    }

    /** A new stream of the bytes at uri (a file path or a content uri); the caller closes it. */
    public static InputStream getInputStream(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileInputStream(new File(uri.getPath()));
        }
        return AppContext.getContext().getContentResolver().openInputStream(uri);
    }

    public synchronized Dimensions getSize() {
        if (size == null) {
            size = decodeSize();
        }
        return size;
    }

    public abstract Dimensions decodeSize();

    public abstract Drawable getDrawable();

    /**
     * A bitmap of about width x height: fitting inside that box when fitInside is set, else
     * covering it; rect picks a region of the source (null for the whole).
     */
    public abstract Bitmap getBitmap(int width, int height, boolean fitInside, FloatRect rect);

    public void recycle() {
    }

    /**
     * Cuts rect, given in source pixels, out of a bitmap decoded with the given sample size.
     * Returns the bitmap itself when rect is null.
     */
    public static Bitmap fallbackCrop(Bitmap bitmap, FloatRect rect, int sample) {
        if (bitmap == null || rect == null) {
            return bitmap;
        }
        Rect crop = new Rect(
            Math.max(0, (int) Math.floor(rect.left / sample)),
            Math.max(0, (int) Math.floor(rect.top / sample)),
            Math.min(bitmap.getWidth(), (int) Math.ceil(rect.right / sample)),
            Math.min(bitmap.getHeight(), (int) Math.ceil(rect.bottom / sample)));
        if (crop.width() <= 0 || crop.height() <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }
}
