// Stand-ins for Coil's internal decoder helpers (internal to coil-base, so not callable from here),
// written from ImageTask's decoder (kind 4) that calls them: the read-error catching source, the
// EXIF data, the EXIF-capable MIME types, the EXIF input stream and the filtering paint.
package decode

import android.graphics.Paint
import java.io.InputStream
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** Keeps the exception of a failed read; BitmapFactory swallows it, the decoder rethrows it. */
class ExceptionCatchingSource(delegate: Source) : ForwardingSource(delegate) {
    var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            exception = e
            throw e
        }
    }
}

/** The orientation read from EXIF: a rotation in degrees and whether the image is mirrored. */
class ExifData(val rotationDegrees: Int, val isFlipped: Boolean) {
    companion object {
        @JvmField
        val NONE = ExifData(0, false)
    }
}

/** The MIME types whose EXIF orientation is read under the performance policy. */
object ExifMimeTypes {
    val supported: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

/** ExifInterface reads through this: available() never reports 0, which ExifInterface takes as the end. */
class ExifInputStream(private val delegate: InputStream) : InputStream() {
    private var availableBytes = 1024 * 1024 * 1024

    override fun read(): Int = interceptBytesRead(delegate.read())

    override fun read(b: ByteArray): Int = interceptBytesRead(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int): Int = interceptBytesRead(delegate.read(b, off, len))

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = availableBytes

    override fun close() = delegate.close()

    private fun interceptBytesRead(bytesRead: Int): Int {
        if (bytesRead == -1) availableBytes = 0
        return bytesRead
    }
}

object DecodeUtils {
    /** Filters the bitmap when it is drawn rotated or mirrored. */
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}
