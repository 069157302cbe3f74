/*
 * Drives ImageSource and XmlDrawableDecoder under Robolectric, using real image files that ImageIO
 * writes into a temporary folder, and platform drawables. Each test creates a source from a file
 * Uri or a resource id. It then checks the size, rotation, vector flag, scaled bitmaps, or the
 * image format that the data shows. setUp fills the static AppContext and
 * ImageSource.defaultThemeContext before each test, and every test relies on those being set.
 */
package ly.img.android.pesdk.backend.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import geometry.Dimensions;
import license.AppContext;
import ly.img.android.pesdk.backend.decoder.vector.XmlDrawableDecoder;
import states.InputText;

@RunWith(RobolectricTestRunner.class)
public class ImageSourceTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so file names
     * can repeat across tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        ImageSource.defaultThemeContext = AppContext.getContext();
    }

    /** A real image file, written by the JVM's ImageIO (Robolectric's default graphics draw no pixels). */
    private File write(String name, String format, int width, int height) throws Exception {
        // The pixels keep their initial value; the tests depend only on the image size and the
        // file format.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        File file = folder.newFile(name);
        // ImageIO picks the encoder from the format argument, not from the file name. This lets a
        // test write PNG data under a .jpg name.
        ImageIO.write(image, format, file);
        return file;
    }

    @Test
    public void decodesPngFromUriWithSizeAndScaledBitmap() throws Exception {
        ImageSource source = ImageSource.create(Uri.fromFile(write("a.png", "png", 400, 200)));
        Dimensions size = source.getSize();
        assertEquals(400, size.width);
        assertEquals(200, size.height);
        assertFalse(source.isVector());
        // Asking for 100×100 from a 400×200 image keeps the 2:1 ratio: the width fills 100 and the
        // height becomes 50.
        Bitmap bitmap = source.getBitmap(100, 100, true);
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
    }

    @Test
    public void jpegExifRotationTurnsSizeAndBitmap() throws Exception {
        File file = write("b.jpg", "jpg", 300, 100);
        // The EXIF orientation is rewritten in the file itself, so the stored pixels stay 300×100
        // while the metadata says the image is turned by 90 degrees.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        ImageSource source = ImageSource.create(Uri.fromFile(file));
        assertEquals(90, source.getRotation());
        // A 90-degree turn swaps the reported width and height, so 300×100 becomes 100×300.
        assertEquals(100, source.getSize().width);
        assertEquals(300, source.getSize().height);
        // The bitmap comes back upright at the swapped size, 100×300, rather than at the stored
        // 300×100.
        Bitmap bitmap = source.getBitmap(100, 300, true);
        assertEquals(100, bitmap.getWidth());
        assertEquals(300, bitmap.getHeight());
    }

    @Test
    public void missingFileGivesEmptySize() {
        // A file that does not exist still yields a source, whose size is 0 wide, instead of an
        // exception.
        ImageSource source = ImageSource.create(Uri.fromFile(new File(folder.getRoot(), "none.png")));
        assertEquals(0, source.getSize().width);
    }

    @Test
    public void xmlDrawableDecoderDrawsVectorResource() {
        ImageSource source = ImageSource.create(android.R.drawable.ic_info);
        assertTrue(source.isVector());
        Dimensions size = source.getSize();
        assertTrue(size.width > 0 && size.width == size.height);
        Bitmap bitmap = source.getBitmap(48, 48, true);
        assertEquals(48, bitmap.getWidth());
        assertNotNull(source.getDrawable());
    }

    @Test
    public void xmlDrawableDecoderReadsTheStateListOfASelector() {
        // btn_star is a selector drawable, so the decoder reports it as stateful and lists more
        // than one state entry.
        XmlDrawableDecoder decoder = new XmlDrawableDecoder(AppContext.getResources(), android.R.drawable.btn_star);
        assertTrue(decoder.isStateful());
        InputText[] states = decoder.getStateList();
        assertTrue(states.length > 1);
        boolean negated = false;
        for (InputText state : states) {
            for (int id : state.states) {
                // In a state list, a state that must be false is stored as the negated attribute
                // id. Finding -state_window_focused shows that the decoder keeps that sign.
                negated |= id == -android.R.attr.state_window_focused;
            }
        }
        assertTrue("a false state is kept negated", negated);
    }

    /** The export's format choice (EditorSaveState) rests on the format the data's first bytes tell. */
    @Test
    public void imageFormatComesFromTheData() throws Exception {
        // The PNG data under a .jpg name still reads as PNG. A missing file gives UNSUPPORTED
        // rather than a failure.
        File pngNamedJpg = write("c.jpg", "png", 10, 10);
        assertEquals(ImageSource.ImageFileFormat.PNG, ImageSource.create(Uri.fromFile(pngNamedJpg)).getImageFormat());
        assertEquals(ImageSource.ImageFileFormat.JPEG, ImageSource.create(Uri.fromFile(write("d.jpg", "jpg", 10, 10))).getImageFormat());
        assertEquals(ImageSource.ImageFileFormat.GIF, ImageSource.create(Uri.fromFile(write("e.gif", "gif", 10, 10))).getImageFormat());
        assertEquals(ImageSource.ImageFileFormat.UNSUPPORTED,
                ImageSource.create(Uri.fromFile(new File(folder.getRoot(), "none.png"))).getImageFormat());
    }
}
