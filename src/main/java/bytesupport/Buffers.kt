package bytesupport

import okio.BufferedSource
import okio.Source
import okio.buffer

// Binding: okio's Source.buffer() (Okio.buffer) under the name ImageTask's decoder calls.
object Buffers {
    fun buffer(source: Source): BufferedSource = source.buffer()
}
