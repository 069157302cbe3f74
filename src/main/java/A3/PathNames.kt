package A3

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

// Binding: okio's file-path helpers under the names their callers use.

object j_2 {
    /** okio's Path.Companion.get(File): the file as an okio path. */
    fun p0(file: File): Path = file.toOkioPath()

    /** okio's resource file system's keepPath: class files are left out of the resource roots. */
    fun T(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
