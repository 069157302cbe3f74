/*
 * Implements a one-argument callback with two behaviors chosen by kind. Kind 0 treats the argument
 * as a placement scope. It places first at (width - height, frameRate - height) and second at (0,
 * 0), using the int fields as plain coordinates. Any other kind treats the argument as a list of
 * MediaCodecInfo, with first as the MIME type and second as a VideoEncoderState. It returns the
 * chosen codec's name, or null when the list is empty or no codec is picked.
 */
package app.camera.ui

import android.media.MediaCodecInfo
import android.util.Size
import callbacks.UnaryCallback as ActionHandler
import d1.Z_2
import d1.a0_2
import kotlin.jvm.internal.Lambda
import ly.img.engine.internal.android.codec.VideoEncoderState

class CodecSelectLambda(
    val width: Int,
    val height: Int,
    val frameRate: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Lambda<Any?>(1), ActionHandler {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val kind = this.kind
        val second = this.second
        val height = this.height
        val width = this.width
        val frameRate = this.frameRate
        val first = this.first
        when (kind) {
            0 -> {
                val scope = o as Z_2
                with(scope) { (first as a0_2).placeRelative(width - height, frameRate - height) }
                with(scope) { (second as a0_2).placeRelative(0, 0) }
                return Unit
            }
            else -> {
                // Pick the first codec supporting the exact size and rate; otherwise the one allowing the largest size
                var size = Size(0, 0)
                var name: String? = null
                for (info in o as List<MediaCodecInfo>) {
                    val videoCapabilities = info.getCapabilitiesForType(first as String).videoCapabilities
                    val rate = frameRate.toDouble()
                    // Either orientation counts, so a 1080x1920 request matches a codec listing
                    // 1920x1080, and the break makes this exact match win even over a fallback
                    // picked earlier.
                    if (videoCapabilities.areSizeAndRateSupported(width, height, rate)
                        || videoCapabilities.areSizeAndRateSupported(height, width, rate)
                    ) {
                        name = info.name
                        break
                    }
                    val state = second as VideoEncoderState
                    val requested = Size(width, height)
                    val maxWidth = (videoCapabilities.supportedWidths.upper as Number).toInt()
                    val maxHeight = (videoCapabilities.supportedHeights.upper as Number).toInt()
                    val candidate = state.maxButKeepAspect(requested, Size(maxWidth, maxHeight))
                    // Only a strictly greater candidate replaces the best fallback, which starts
                    // at 0x0, so on a tie the earlier codec's name stays.
                    if (state.compareTo(candidate, size) > 0) {
                        name = info.name
                        size = candidate
                    }
                }
                return name
            }
        }
    }
}
