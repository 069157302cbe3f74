package files

import java.io.File

/** File helpers of the savers. */
object FileUtils {
    /** A new empty temporary file (in the app's cache directory on Android, java.io.tmpdir). */
    @JvmStatic
    fun createTempFile(): File = File.createTempFile("export", ".tmp")
}
