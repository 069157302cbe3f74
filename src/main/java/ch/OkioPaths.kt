package ch

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path
import okio.Path.Companion.toPath

// Binding: okio's path and hex helpers that okio keeps internal, under the names the helpers call.

object c_2 {
    @JvmField
    val a: ByteString = "/".encodeUtf8()

    @JvmField
    val b: ByteString = "\\".encodeUtf8()

    fun d(buffer: Buffer, normalize: Boolean): Path = buffer.readUtf8().toPath(normalize)
}

object b_2 {
    /** The value of one hex digit. */
    fun a(c: Char): Int {
        val digit = Character.digit(c, 16)
        if (digit == -1) throw IllegalArgumentException("Unexpected hex digit: $c")
        return digit
    }
}
