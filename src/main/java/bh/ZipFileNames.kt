package bh

import ch.f_2
import okio.BufferedSource
import okio.FileHandle
import okio.FileSystem
import okio.Path
import okio.Source
import okio.openZip

// Binding: okio's file system calls under the names that the resource roots' reader uses.

object o_2 {
    /** FileSystem.SYSTEM. */
    @JvmField
    val a: FileSystem = FileSystem.SYSTEM
}

/** FileSystem.openReadOnly. */
fun FileSystem.j(file: Path): FileHandle = openReadOnly(file)

/** FileHandle.source(fileOffset). */
fun FileHandle.c(fileOffset: Long): Source = source(fileOffset)

/** BufferedSource.readIntLe. */
fun BufferedSource.n0(): Int = readIntLe()

/** BufferedSource.readShortLe. */
fun BufferedSource.d(): Short = readShortLe()

/** BufferedSource.readLongLe. */
fun BufferedSource.u0(): Long = readLongLe()

/** BufferedSource.readUtf8(byteCount). */
fun BufferedSource.e(byteCount: Int): String = readUtf8(byteCount.toLong())

/**
 * okio's ZipFileSystem over [zipPath] (its constructor is internal to okio): okio opens the
 * archive itself and reads the same central directory that [index] was built from.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun L_2(zipPath: Path, fileSystem: FileSystem, index: Map<Path, f_2>): FileSystem = fileSystem.openZip(zipPath)

/** okio's BufferedSource (the zip extended timestamp reader, app.ui.ExtraFieldParser). */
typealias k_2 = BufferedSource
