package app.video.texture

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A buffer for the RGBA bytes of a width x height block of pixels read back from GL (rows bottom
 * first, as glReadPixels gives them), copied out as Android colour ints.
 */
class PixelReadBuffer(val width: Int, val height: Int) {
    val buffer: ByteBuffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder())

    /**
     * Copies the pixels into [target] (width * height ints). With [flipVertically] the GL rows
     * (bottom first) come out top row first; with [toArgb] each RGBA pixel becomes an ARGB colour
     * int, else the four bytes are packed in their read order.
     */
    fun copyTo(target: IntArray, flipVertically: Boolean, toArgb: Boolean) {
        for (row in 0 until height) {
            val sourceRow = if (flipVertically) height - 1 - row else row
            for (column in 0 until width) {
                val offset = (sourceRow * width + column) * 4
                val r = buffer.get(offset).toInt() and 0xFF
                val g = buffer.get(offset + 1).toInt() and 0xFF
                val b = buffer.get(offset + 2).toInt() and 0xFF
                val a = buffer.get(offset + 3).toInt() and 0xFF
                target[row * width + column] = if (toArgb) {
                    (a shl 24) or (r shl 16) or (g shl 8) or b
                } else {
                    (r shl 24) or (g shl 16) or (b shl 8) or a
                }
            }
        }
    }
}
