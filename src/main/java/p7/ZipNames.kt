package p7

import androidx.compose.foundation.border
import app.editor.engine.toColorLong
import ch.f_2
import java.io.IOException
import okio.BufferedSource
import okio.Path
import okio.Path.Companion.toPath

// Binding: okio's zip reading (okio keeps it internal) under the names their callers use: one
// central directory record, the hex text of a signature, and the index of the entries by path.

object a_2 {
    /** An engine colour as its packed Compose colour (TypefaceLoader's colour properties). */
    fun o0(color: ly.img.engine.RGBAColor): Long = color.toColorLong()

    private const val CENTRAL_FILE_HEADER_SIGNATURE = 0x2014b50
    private const val MAX_SIZE = 0xffffffffL
    private const val HEADER_ID_ZIP64_EXTENDED_INFO = 0x1

    /** The hex text of an int, such as 0x2014b50. */
    fun N(value: Int): String = "0x" + Integer.toHexString(value)

    /** Reads one central directory record; the source is left at the next one. */
    fun i0(source: BufferedSource): f_2 {
        val signature = source.readIntLe()
        if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
            throw IOException("bad zip: expected " + N(CENTRAL_FILE_HEADER_SIGNATURE) + " but was " + N(signature))
        }
        source.skip(4L)
        val bitFlag = source.readShortLe().toInt() and 0xffff
        if (bitFlag and 1 != 0) {
            throw IOException("unsupported zip: general purpose bit flag=" + N(bitFlag))
        }
        val compressionMethod = source.readShortLe().toInt() and 0xffff
        val time = source.readShortLe().toInt() and 0xffff
        val date = source.readShortLe().toInt() and 0xffff
        val crc = source.readIntLe().toLong() and 0xffffffffL
        var compressedSize = source.readIntLe().toLong() and 0xffffffffL
        var size = source.readIntLe().toLong() and 0xffffffffL
        val nameSize = source.readShortLe().toInt() and 0xffff
        val extraSize = source.readShortLe().toInt() and 0xffff
        val commentByteCount = source.readShortLe().toInt() and 0xffff
        source.skip(8L)
        var offset = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameSize.toLong())
        if ('\u0000' in name) {
            throw IOException("bad zip: filename contains 0x00")
        }
        // The zip64 extra field holds the sizes and the offset that do not fit in 32 bits, in
        // this order, each only when its 32-bit field is all ones.
        var extraLeft = extraSize.toLong()
        while (extraLeft >= 4L) {
            val headerId = source.readShortLe().toInt() and 0xffff
            val dataSize = source.readShortLe().toLong() and 0xffff
            extraLeft -= 4L + dataSize
            if (headerId == HEADER_ID_ZIP64_EXTENDED_INFO) {
                var dataLeft = dataSize
                if (size == MAX_SIZE && dataLeft >= 8L) { size = source.readLongLe(); dataLeft -= 8L }
                if (compressedSize == MAX_SIZE && dataLeft >= 8L) { compressedSize = source.readLongLe(); dataLeft -= 8L }
                if (offset == MAX_SIZE && dataLeft >= 8L) { offset = source.readLongLe(); dataLeft -= 8L }
                source.skip(dataLeft)
            } else {
                source.skip(dataSize)
            }
        }
        if (extraLeft > 0L) source.skip(extraLeft)
        val comment = source.readUtf8(commentByteCount.toLong())
        return f_2(
            a = "/".toPath() / name,
            isDirectory = name.endsWith("/"),
            comment = comment,
            crc = crc,
            compressedSize = compressedSize,
            size = size,
            compressionMethod = compressionMethod,
            g = offset,
            dosLastModified = (date shl 16) or time,
        )
    }

    /** The entries by path, with each entry's parent folders added as folder entries. */
    fun y(entries: List<f_2>): Map<Path, f_2> {
        val root = "/".toPath()
        val index = LinkedHashMap<Path, f_2>()
        index[root] = f_2(a = root, isDirectory = true)
        for (entry in entries.sortedBy { it.a }) {
            if (index.put(entry.a, entry) != null) continue
            var child = entry
            while (true) {
                val parentPath = child.a.parent ?: break
                val parent = index[parentPath]
                if (parent != null) {
                    parent.children.add(child.a)
                    break
                }
                val folder = f_2(a = parentPath, isDirectory = true)
                index[parentPath] = folder
                folder.children.add(child.a)
                child = folder
            }
        }
        return index
    }

    /** Modifier.border(width dp, colour, shape), the colour packed. */
    @JvmStatic
    fun x(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.border(androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(width), androidx.compose.ui.graphics.Color(color.toULong())), shape)

    /** x with the width in whole dp. */
    @JvmStatic
    fun x(modifier: androidx.compose.ui.Modifier, width: Int, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        x(modifier, width.toFloat(), color, shape)

    /** material3's clickable Card in compiled form (compat.CardCalls.card). */
    @JvmStatic
    fun a(onClick: Function0<*>, modifier: androidx.compose.ui.Modifier, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape,
          colors: androidx.compose.material3.CardColors?, elevation: androidx.compose.material3.CardElevation?,
          border: androidx.compose.foundation.BorderStroke?, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
          content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        compat.CardCalls.card(onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content, composer, changed, defaults)
    /** Compose's Constraints(maxWidth = width, maxHeight = height) packed in a Long (defaults 5: the min sizes are 0). */
    @JvmStatic
    fun c(width: Int, height: Int, defaults: Int): Long = d1.packedConstraints(width, height)

    /** d: material3's HorizontalDivider in compiled form (modifier, thickness in dp, packed colour; defaults mask). */
    @JvmStatic
    fun d(modifier: androidx.compose.ui.Modifier?, thickness: Float, color: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        compat.PanelCalls.divider(if (defaults and 1 != 0) null else modifier, thickness, color, defaults, composer)
}
