package Sd

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

/**
 * Makes the gallery entry a captured file is written to (the camera screen's output mode 2,
 * SwitchLambda case 13, which calls it on the app.util3.Q_2 facade): the file name and MIME type in
 * folder (a relative path in the shared storage, from Android 10), its uri handed to onResult, null
 * when none could be made.
 */
fun app.util3.Q_2.e0(context: Context, folder: String, fileName: String, onResult: (Uri?) -> Unit, mimeType: c_2) {
    val values = ContentValues()
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType.mimeType)
    if (Build.VERSION.SDK_INT >= 29 && folder.isNotEmpty()) {
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
    }
    onResult(context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))
}
