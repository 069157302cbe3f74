package ly.img.android.pesdk.utils;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import license.AppContext;

/**
 * Copies the content of a Uri into a file for {@link UriCacheUtils}.
 */
public final class CachedIcons {
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private CachedIcons() {
    }

    /**
     * Writes the bytes that the content resolver gives for the uri into file.
     */
    public static void copyUriToFile(Uri uri, File file) throws IOException {
        try (InputStream in = AppContext.getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
