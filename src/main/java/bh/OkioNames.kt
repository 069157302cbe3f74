package bh

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

// Binding: okio under the names that the helpers call it by. l_2 is ByteString, i_2 Buffer, z_2
// Path; the members are okio's own, named as the calls show them (q is substring with the
// compiled defaults mask, 2 = end index left out).

typealias l_2 = ByteString
typealias i_2 = Buffer
typealias z_2 = Path

/** ByteString.EMPTY. */
val ByteString.Companion.d: ByteString get() = ByteString.EMPTY

fun ByteString.Companion.k(byteString: ByteString, other: ByteString): Int = byteString.lastIndexOf(other)

fun ByteString.Companion.q(byteString: ByteString, beginIndex: Int, endIndex: Int, defaults: Int): ByteString =
    if (defaults and 2 != 0) byteString.substring(beginIndex) else byteString.substring(beginIndex, endIndex)

fun ByteString.d(): Int = size

fun ByteString.t(): String = utf8()

/** The text of the bytes; okio decodes and keeps it itself, so a given text is not stored. */
var ByteString.c: String?
    get() = utf8()
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** The bytes of the path's text. */
val Path.a: ByteString get() = toString().encodeUtf8()

fun Path.f(): Char? = volumeLetter

fun Buffer.s0(string: String): Buffer = writeUtf8(string)

/** okio's range check (internal to okio): offset and byteCount must lie within size. */
object b_2 {
    fun b(size: Int, offset: Int, byteCount: Int) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}

/** ByteString.get (the options trie of app/fonts/TypefaceLoader). */
fun ByteString.i(pos: Int): Byte = this[pos]

/** ByteString.startsWith. */
fun ByteString.o(prefix: ByteString): Boolean = startsWith(prefix)

/** Buffer.size. */
val Buffer.b: Long get() = size

/** Buffer.writeInt. */
fun Buffer.m0(i: Int): Buffer = writeInt(i)

/** Buffer.writeAll. */
fun Buffer.f0(source: Buffer): Long = writeAll(source)

/** Buffer.exhausted. */
fun Buffer.C(): Boolean = exhausted()
