package ly.img.android.pesdk.backend.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;

import app.matrix.FloatRect;
import geometry.Dimensions;
import states.InputText;

/**
 * A decoder of drawn images (XML drawables): it draws at the asked size, keeping the drawable's
 * aspect ratio.
 */
public abstract class VectorDecoder extends Decoder {

    protected VectorDecoder(Resources resources, int resourceId) {
        super(resources, resourceId);
    }

    protected VectorDecoder(Resources resources, Uri uri) {
        super(resources, uri);
    }

    public abstract Bitmap decodeAsBitmap(int width, int height, RectF sourceRect, InputText states);

    /** The state sets that the drawable's XML lists, in document order. */
    public abstract InputText[] getStateList();

    public abstract boolean isStateful();

    @Override
    public Bitmap getBitmap(int width, int height, boolean fitInside, FloatRect rect) {
        Dimensions size = getSize();
        if (size.width > 0 && size.height > 0) {
            float scale = fitInside
                          ? Math.min(width / (float) size.width, height / (float) size.height)
                          : Math.max(width / (float) size.width, height / (float) size.height);
            width = Math.max(1, Math.round(size.width * scale));
            height = Math.max(1, Math.round(size.height * scale));
        }
        return decodeAsBitmap(width, height, rect, null);
    }
}
