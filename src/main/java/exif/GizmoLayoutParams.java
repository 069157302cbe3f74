package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** androidx.exifinterface's ExifInterface under another name: the Exif tags read from a stream. */
public class GizmoLayoutParams extends ExifInterface {
    public GizmoLayoutParams(InputStream inputStream) throws IOException {
        super(inputStream);
    }
}
