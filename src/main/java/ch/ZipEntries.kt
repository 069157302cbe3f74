package ch

import okio.Path
import okio.Path.Companion.toPath

// Binding: okio's zip entry and its root path (okio keeps them internal) under the names their
// callers use.

/** One entry of a zip archive's central directory: [a] is its path, [g] its local header offset. */
class f_2(
    @JvmField val a: Path,
    @JvmField val isDirectory: Boolean = false,
    @JvmField val comment: String = "",
    @JvmField val crc: Long = -1L,
    @JvmField val compressedSize: Long = -1L,
    @JvmField val size: Long = -1L,
    @JvmField val compressionMethod: Int = -1,
    @JvmField val g: Long = -1L,
    @JvmField val dosLastModified: Int = -1,
) {
    /** The paths of the entries directly inside this folder entry. */
    @JvmField
    val children: MutableList<Path> = ArrayList()
}

object e_2 {
    /** The root of a file system, "/". */
    @JvmField
    val c: Path = "/".toPath()
}
