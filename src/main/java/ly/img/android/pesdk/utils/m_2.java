package ly.img.android.pesdk.utils;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;

import app.settings.StateHandler;

/**
 * Resolves a picked media uri for the editor: a content uri is kept only when the editor's
 * context can open it (null otherwise, so the pick is dropped); other uris are kept as they are.
 */
public final class m_2 {
    private m_2() {
    }

    public static Uri a(StateHandler stateHandler, Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri;
        }
        try (InputStream input = stateHandler.context.getContentResolver().openInputStream(uri)) {
            return input != null ? uri : null;
        } catch (Exception e) {
            return null;
        }
    }
}
