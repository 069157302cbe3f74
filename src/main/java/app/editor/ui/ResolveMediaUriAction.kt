/*
 * Turns a picked media Uri into a SourceUriAsset event. It chooses the video or image media filter
 * from the content type that the content resolver reports.
 */
package app.editor.ui

import android.net.Uri
import app.editor.EditorAccess
import app.media.MediaTypes
import app.upload.asset.SourceUriAsset

internal object ResolveMediaUriAction : (EditorAccess, Uri?) -> Unit {

    override fun invoke(
        access: EditorAccess,
        uri: Uri?
    ) {
        // A null Uri sends no event.
        if (uri != null) {
            // getType may return null, and then the image filter is chosen; a type such as
            // video/mp4 selects video().
            val mime: String? = access.getScope()
                .context()
                .contentResolver
                .getType(uri)
            // Video content types get the video filter, everything else the image filter.
            val filter = if (mime != null && mime.startsWith("video")) {
                MediaTypes.video()
            } else {
                MediaTypes.image()
            }
            access.getScope()
                .events()
                .sendAction(SourceUriAsset(filter, uri))
        }
    }
}
