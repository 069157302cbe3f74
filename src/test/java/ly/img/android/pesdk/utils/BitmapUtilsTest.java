package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cache.CacheResult;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void decodeSquareBitmapCropsTheCentre() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(bitmap).drawRect(200, 0, 400, 200, blue);
        File file = folder.newFile("wide.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Bitmap square = BitmapUtils.decodeSquareBitmap(1000, file.getAbsolutePath());
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        assertEquals(Color.RED, square.getPixel(5, 100));
        assertEquals(Color.BLUE, square.getPixel(195, 100));
        assertNull(BitmapUtils.decodeSquareBitmap(100, new File(folder.getRoot(), "none.png").getAbsolutePath()));
    }

    @Test
    public void bitmapCacheFindsNearestAndKeepsAtMostThousand() {
        BitmapCache cache = new BitmapCache();
        Bitmap ten = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Bitmap twenty = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        cache.put(10L, ten);
        cache.put(20L, twenty);
        assertSame(ten, cache.getNearest(14L).value);
        CacheResult nearest = cache.getNearest(16L);
        assertEquals(20L, nearest.key);
        assertSame(ten, cache.getNearest(3L).value);
        assertSame(twenty, cache.getNearest(99L).value);

        for (long key = 100; key < 1100; key++) {
            cache.put(key, ten);
        }
        assertEquals(1000, cache.entries.size());
    }
}
