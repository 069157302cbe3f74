/*
 * Tests BlendedImage, which combines an optional base and overlay ImageSource into one bitmap, and
 * TransformedVector, which maps source transforms through a matrix to destination values. The png
 * helper writes blank RGB PNGs into a temporary folder. The tests check thumbnail size and
 * caching, size priority and parcel round-trips, and destination rotation, height and the masked
 * position setter. setUp registers the application context and the theme context that
 * drawable-based sources need.
 */
package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.matrix.PooledMatrix;
import geometry.Dimensions;
import license.AppContext;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;
import ly.img.android.pesdk.ui.panels.item.ColorItem2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlendedImageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Resource-based ImageSources, like the color picker drawable below, are resolved against
        // this theme context.
        ImageSource.defaultThemeContext = AppContext.getContext();
    }

    /**
     * Writes a blank PNG of the given size and wraps it as an ImageSource from its file Uri.
     */
    private ImageSource png(String name, int width, int height) throws Exception {
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return ImageSource.create(Uri.fromFile(file));
    }

    @Test
    public void colorItemThumbnailIsTheBlendOfPickerAndBorder() {
        ColorItem2 item = new ColorItem2(0xFF808080);

        // The thumbnail has the color picker icon's size, and the same bitmap object is kept as
        // the result of the item's colorFillSource.
        Bitmap thumbnail = item.getThumbnailBitmap();

        Dimensions icon = ImageSource.create(R.drawable.imgly_icon_color_picker).getSize();
        assertEquals(icon.width, thumbnail.getWidth());
        assertEquals(icon.height, thumbnail.getHeight());
        assertSame(thumbnail, item.colorFillSource.result);
    }

    @Test
    public void sizeComesFromTheBaseElseTheOverlayElseThePlaceholder() throws Exception {
        ImageSource base = png("base.png", 30, 20);
        ImageSource overlay = png("overlay.png", 10, 10);

        // The base size wins over the overlay (30 × 20 rather than 10 × 10). Without a base the
        // overlay sets the size, and with neither source the shared placeholder bitmap is
        // returned.
        Bitmap both = new BlendedImage(base, overlay).render(0xFFFFFFFF);
        assertEquals(30, both.getWidth());
        assertEquals(20, both.getHeight());
        assertEquals(10, new BlendedImage(null, overlay).render(0xFFFFFFFF).getWidth());
        assertSame(BitmapUtils.placeholderBitmap, new BlendedImage().render(0xFFFFFFFF));
    }

    @Test
    public void parcelKeepsBaseAndOverlayApart() throws Exception {
        ImageSource base = png("base.png", 30, 20);
        ImageSource overlay = png("overlay.png", 10, 10);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new BlendedImage(base, overlay), 0);
        // The read position is rewound so the parcelable is read back from its start.
        parcel.setDataPosition(0);

        BlendedImage restored = parcel.readParcelable(BlendedImage.class.getClassLoader());
        parcel.recycle();

        // Each source is restored into its own field, not swapped.
        assertEquals(base, restored.base);
        assertEquals(overlay, restored.overlay);
    }

    @Test
    public void markersMakeDestinationRotationAndHeightFollowTheSource() {
        // BaseMarker picks the destination rotation's kind, UriSourceMarker the height's.
        TransformedVector vector = new TransformedVector();
        PooledMatrix matrix = PooledMatrix.obtain();
        matrix.setScale(2f, 2f);
        // The scale by 2 is applied first, then a 30° rotation.
        matrix.postRotate(30f);
        vector.setTransformation(matrix, 1, 1);
        vector.setSourceTransform(10f, 20f, 30f, 15f, 45f);

        // Source rotation 45 plus the matrix's 30 gives 75, and source height 15 times the scale 2
        // gives 30.
        assertEquals(75f, vector.getDestinationRotation(), 1e-3f);
        assertEquals(30f, vector.getDestinationHeight(), 1e-3f);
    }

    @Test
    public void maskedDestinationSetterKeepsTheSize() {
        TransformedVector vector = new TransformedVector();
        vector.setTransformation(PooledMatrix.obtain(), 1, 1);
        vector.setDestinationTransform(10f, 20f, 40f, 20f, 0f);
        // The identity matrix maps source to destination unchanged; with mask 0 the call moves to
        // x 5 and rotates to 30 but leaves width 40 and height 20 as set before.
        TransformedVector.setDestinationPositionWithMask(vector, 5f, 6f, 30f, 0);

        assertEquals(5f, vector.getDestinationX(), 1e-3f);
        assertEquals(30f, vector.getDestinationRotation(), 1e-3f);
        assertEquals(40f, vector.getDestinationWidth(), 1e-3f);
        assertEquals(20f, vector.getDestinationHeight(), 1e-3f);
    }
}
