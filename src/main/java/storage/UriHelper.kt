package storage

import android.net.Uri
import license.AppContext
import java.io.FileOutputStream
import java.io.OutputStream

/** Opens streams on content and file uris through the app's content resolver. */
object UriHelper {
    /** An output stream on the uri (a file uri: on its file); null when the provider gives none. */
    @JvmStatic
    fun openOutputStream(uri: Uri): OutputStream? =
        if (uri.scheme == "file") FileOutputStream(uri.path!!) else AppContext.getContext().contentResolver.openOutputStream(uri)
}
