/*
 * Writes EXIF data to an output stream. Existing tags are read from the source stream, every entry
 * of attributes is applied over them, and the result is written out together with the data from
 * the file stream. With keepExtra, the rest of the file stream is also copied to the output.
 */
package exif;

import exifio.ExifTag;
import exifio.ExifWriter;
import exifio.ExifUtils;

import android.os.Parcelable;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class ExifData implements Parcelable {

    public HashMap<ExifTag, Object> attributes;

    public final void writeExif(InputStream sourceStream, FileInputStream fileInputStream, OutputStream output, boolean keepExtra) {
        ExifWriter writer = new ExifWriter();

        try {
            BufferedInputStream bufferedIn = new BufferedInputStream(sourceStream);
            int bytesAvailable = 2147483647; // Integer.MAX_VALUE
            // Marking with the largest int lets reset return to the start no matter how many bytes
            // readExif consumes.
            bufferedIn.mark(bytesAvailable);
            writer.readExif(bufferedIn, 63);
            bufferedIn.reset();

            // attributes must be set before this call; a null map throws NullPointerException
            // here, which the IOException handler does not catch.
            for (Map.Entry<ExifTag, Object> entry : attributes.entrySet()) {
                ExifTag key = entry.getKey();
                Object value = entry.getValue();
                writer.setTag(key, value);
            }

            if (keepExtra) {
                Log.i("ExifInterface", "writeExif: " + output);
                ExifWriter.writeExif(fileInputStream, output, writer.exifData);
                ExifUtils.copyRemaining(fileInputStream, output);
                output.flush();
            } else {
                Log.i("ExifInterface", "writeExif: " + output);
                ExifWriter.writeExif(fileInputStream, output, writer.exifData);
                output.flush();
            }

        } catch (IOException e) {
            // An IOException is printed and rethrown unchecked so callers see the failure.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
