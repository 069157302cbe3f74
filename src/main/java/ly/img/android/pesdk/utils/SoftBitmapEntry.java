/*
 * Keeps a bitmap only through a soft reference, which the collector may clear, plus its creation
 * time in milliseconds.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

public final class SoftBitmapEntry {
    public final SoftReference<Bitmap> bitmapRef;
    public long timestamp;

    public SoftBitmapEntry(Bitmap bitmap) {
        this.bitmapRef = new SoftReference<>(bitmap);
        this.timestamp = System.currentTimeMillis();
    }
}
