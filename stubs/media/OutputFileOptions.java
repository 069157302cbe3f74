// Stand-in for CameraX's ImageCapture.OutputFileOptions (CameraX is not served): where a captured
// image is saved, a file, an output stream, or a MediaStore collection with its values.
package media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.File;
import java.io.OutputStream;

public final class OutputFileOptions {
    public final File file;
    public final ContentResolver contentResolver;
    public final Uri saveCollection;
    public final ContentValues contentValues;
    public final OutputStream outputStream;

    public OutputFileOptions(File file, ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues,
            OutputStream outputStream) {
        this.file = file;
        this.contentResolver = contentResolver;
        this.saveCollection = saveCollection;
        this.contentValues = contentValues;
        this.outputStream = outputStream;
    }
}
