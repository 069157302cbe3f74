package util;

import android.content.ContentResolver;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import license.AppContext;

/**
 * Media helpers of the pickers.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * The kind of media a uri holds, from its content type (a content uri's type, else its file
     * extension's): 1 an image, 2 a video, 0 anything else or unknown.
     */
    public static int mediaType(Uri uri) {
        String type;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            type = AppContext.getContext().getContentResolver().getType(uri);
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (type == null) {
            return 0;
        }
        if (type.startsWith("image/")) {
            return 1;
        }
        return type.startsWith("video/") ? 2 : 0;
    }
}
