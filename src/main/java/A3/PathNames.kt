package A3

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

// Binding: okio's file-path helpers under the names their callers use.

object j_2 {
    /** A stream into the file at uri, opened through the app's content resolver (null when none opens). */
    fun f0(uri: android.net.Uri): java.io.OutputStream? = license.AppContext.getContext().contentResolver.openOutputStream(uri)

    /** okio's Path.Companion.get(File): the file as an okio path. */
    fun p0(file: File): Path = file.toOkioPath()

    /** okio's resource file system's keepPath: class files are left out of the resource roots. */
    fun T(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
