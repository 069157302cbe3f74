package exifio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ExifUtils {
    private ExifUtils() {
    }

    /** Copies what is left of the input to the output. */
    public static void copyRemaining(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
