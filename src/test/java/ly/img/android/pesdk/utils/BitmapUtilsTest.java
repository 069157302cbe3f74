/*
 * Tests BitmapUtils.decodeSquareBitmap, which crops a centred square from an image file, and
 * BitmapCache, which finds the entry with the nearest key and holds at most 1000 entries.
 */
package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cache.CacheResult;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void decodeSquareBitmapCropsTheCentre() throws Exception {
        File file = folder.newFile("wide.png");
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", file);

        // A 400 × 200 image under the 1000 limit yields a square the size of its short side, 200,
        // cut from x = (400 - 200) / 2 = 100; the shadow description records that origin.
        Bitmap square = BitmapUtils.decodeSquareBitmap(1000, file.getAbsolutePath());
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        assertTrue(shadowOf(square).getDescription(), shadowOf(square).getDescription().contains("at (100,0)"));
    }

    @Test
    public void bitmapCacheFindsNearestAndKeepsAtMostThousand() {
        BitmapCache cache = new BitmapCache();
        Bitmap ten = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Bitmap twenty = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        cache.put(10L, ten);
        cache.put(20L, twenty);
        // 14 is 4 from 10 and 6 from 20, so it resolves to 10, while 16 resolves to 20; keys below
        // or above every stored key take the closest end.
        assertSame(ten, cache.getNearest(14L).value);
        CacheResult nearest = cache.getNearest(16L);
        assertEquals(20L, nearest.key);
        assertSame(ten, cache.getNearest(3L).value);
        assertSame(twenty, cache.getNearest(99L).value);

        // This adds 1000 more keys to the 2 already stored; the count staying at 1000 shows the
        // cache drops entries beyond that size.
        for (long key = 100; key < 1100; key++) {
            cache.put(key, ten);
        }
        assertEquals(1000, cache.entries.size());
    }
}
