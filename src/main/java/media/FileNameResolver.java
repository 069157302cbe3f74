/*
 * Finds a display name for a URI. For content URIs it asks the ContentResolver for the
 * _display_name column of the first row; when that gives nothing, or for other schemes, it uses
 * the part of the path after its last slash.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

import app.helpers.AppHelpers;

public final class FileNameResolver {
    public final Context context;

    public FileNameResolver(Context context) {
        this.context = context;
    }

    public static final String resolveFileName(FileNameResolver fileNameResolver, Uri uri) {
        String displayName = null;
        if (Intrinsics.areEqual(uri.getScheme(), "content")) {
            Cursor cursor = fileNameResolver.context.getContentResolver().query(uri, null, null, null, null);
            try {
                int columnIndex;
                // A null cursor, an empty result or a missing column all leave displayName null,
                // so the path fallback runs.
                if (cursor != null && cursor.moveToFirst() && (columnIndex = cursor.getColumnIndex("_display_name")) != -1) {
                    displayName = cursor.getString(columnIndex);
                }
            } catch (Throwable e) {
                AppHelpers.closeWithSuppressed(cursor, e);
                throw e;
            }
            AppHelpers.closeWithSuppressed(cursor, null);
        }
        if (displayName != null) {
            return displayName;
        }
        String path = uri.getPath();
        // For "/music/song.mp3" the last slash is at 6 and the result is "song.mp3"; a path with
        // no slash is returned whole, and a null path gives null.
        int slashIndex = path != null ? StringUtils.lastIndexOf(path, '/', 0, 6) : -1;
        if (slashIndex == -1) {
            return path;
        }
        return path != null ? path.substring(slashIndex + 1) : null;
    }
}
