/*
 * Abstract content provider base that exposes a shared default code of zero.
 */
package app.upload;

import android.content.ContentProvider;

public abstract class BaseUploadProvider extends ContentProvider {
    public static final int DEFAULT_CODE = 0;
}
