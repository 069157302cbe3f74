package Sd

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

/**
 * Makes the gallery entry a captured file or an export is written to (the camera screen's output
 * mode 2, SwitchLambda case 13, and the editor's export call it on the app.util3.Q_2 facade): the
 * file name and MIME type in folder (a relative path in the shared storage, from Android 10), in
 * the gallery's videos or images by the MIME type, its uri handed to onResult, null when none could
 * be made.
 */
fun app.util3.Q_2.e0(context: Context, folder: String, fileName: String, onResult: (Uri?) -> Unit, mimeType: c_2) {
    val values = ContentValues()
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType.mimeType)
    if (Build.VERSION.SDK_INT >= 29 && folder.isNotEmpty()) {
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
    }
    // A video goes into the gallery's videos, anything else into its images.
    val collection = if (mimeType.mimeType.startsWith("video/")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    onResult(context.contentResolver.insert(collection, values))
}
