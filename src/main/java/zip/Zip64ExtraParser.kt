package zip

import okio.BufferedSource
import okio.BufferedSource as BufferedSourceImpl
import java.io.IOException
import kotlin.jvm.internal.Ref

class Zip64ExtraParser(
    val seenZip64: Ref.BooleanRef,
    val extraEnd: Long,
    val compressedSize: Ref.LongRef,
    source: BufferedSourceImpl,
    val uncompressedSize: Ref.LongRef,
    val localHeaderOffset: Ref.LongRef
) : (Int, Long) -> Unit {
    val source: BufferedSource = source

    override fun invoke(tag: Int, size: Long) {
        // Only tag 1, the zip64 extended information field, is handled. Other extra fields are
        // skipped.
        if (tag != 1) {
            return
        }
        if (seenZip64.element) {
            throw IOException("bad zip: zip64 extra repeated")
        }
        seenZip64.element = true
        // Throws if size is below extraEnd.
        if (size < extraEnd) {
            throw IOException("bad zip: zip64 extra too short")
        }
        // 0xFFFFFFFF marks a value that is stored in the zip64 extra field.
        // The field holds them in this order: original size, compressed size, local header offset.
        uncompressedSize.element =
            if (uncompressedSize.element == 4294967295L) source.readLongLe() else uncompressedSize.element
        compressedSize.element =
            if (compressedSize.element == 4294967295L) source.readLongLe() else compressedSize.element
        localHeaderOffset.element =
            if (localHeaderOffset.element == 4294967295L) source.readLongLe() else localHeaderOffset.element
    }
}
