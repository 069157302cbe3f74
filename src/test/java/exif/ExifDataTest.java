package exif;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import exifio.ExifTag;
import exifio.ExifWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExifDataTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static byte[] jpeg() throws Exception {
        HashMap<Integer, Object> old = new HashMap<>();
        old.put(0x010F, "OldMaker");
        old.put(0x0112, 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] plain = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 4, 'J', 'F',
                (byte) 0xFF, (byte) 0xDB, 0, 3, 9, (byte) 0xFF, (byte) 0xD9};
        ExifWriter.writeExif(new ByteArrayInputStream(plain), out, old);
        out.write(plain, 10, plain.length - 10);
        return out.toByteArray();
    }

    @Test
    public void writesTheAttributesOverTheSourceExifAndKeepsTheImage() throws Exception {
        byte[] source = jpeg();
        File file = folder.newFile("in.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(source);
        }
        ExifData data = new ExifData() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        };
        data.attributes = new HashMap<>();
        data.attributes.put(new ExifTag(0x0112), 6);
        data.attributes.put(new ExifTag(0x011A), 2.5);

        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            data.writeExif(new ByteArrayInputStream(source), in, result, true);
        }

        ExifWriter reader = new ExifWriter();
        byte[] written = result.toByteArray();
        reader.readExif(new ByteArrayInputStream(written), 63);
        assertEquals("OldMaker", reader.exifData.get(0x010F));
        assertEquals(6, reader.exifData.get(0x0112));
        assertEquals(2.5, (Double) reader.exifData.get(0x011A), 1e-9);
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xE0, 0, 4, 'J', 'F', (byte) 0xFF, (byte) 0xDB, 0, 3, 9,
                        (byte) 0xFF, (byte) 0xD9},
                Arrays.copyOfRange(written, written.length - 13, written.length));
    }
}
