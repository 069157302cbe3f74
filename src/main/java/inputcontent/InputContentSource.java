package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/** A committed content's info, as androidx.core's InputContentInfoCompat reads it. */
public interface InputContentSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    void requestPermission();
}
