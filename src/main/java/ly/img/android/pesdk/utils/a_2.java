package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;

/** The placeholder bitmap that a PatchRenderer draws where it has no image: one transparent pixel. */
public final class a_2 {
    public static final Bitmap a = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    private a_2() {
    }
}
