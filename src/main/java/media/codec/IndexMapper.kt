/*
 * Computes one property of a TrackReader, chosen by variant: the codec spec for its tag, the
 * prefix of its codec name, frame times or total duration from AVContainerAPI, a frame-time to
 * presentation-index lookup, or a reordering index table.
 */
package media.codec

import android.util.LongSparseArray
import ly.img.engine.internal.android.codec.AVContainerAPI

internal class IndexMapper(private val track: TrackReader, private val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            // Unknown tags fall back to a spec with MIME "video/unknown".
            0 -> CodecRegistries.registry[track.codecTag] ?: CodecSpec("video/unknown", false)
            // E.g. "avc1.64001f" gives "avc1"; a name without a dot is returned whole.
            1 -> track.codecName.substringBefore(".")
            2 -> AVContainerAPI.getFrameTimes(track.handle)
            3 -> buildIndexMap()
            4 -> buildIndexMap()
            5 -> {
                // Keyed by frame time, so a repeated time keeps only the last index.
                val array = LongSparseArray<Int>(track.frameTimes.size)
                track.frameTimes.forEachIndexed { index, time ->
                    array.put(time, track.presentationIndices[index])
                }
                array
            }
            else -> AVContainerAPI.getTotalDuration(track.handle)
        }
    }

    // Variant 3 inverts the presentation indices; otherwise each frame gets its rank by frame time.
    fun buildIndexMap(): IntArray {
        return when (variant) {
            3 -> {
                // Example: presentationIndices [2, 0, 1] yields [1, 2, 0]; each value must lie in
                // 0 until size or the write throws.
                val indices = IntArray(track.presentationIndices.size)
                val length = track.presentationIndices.size
                for (i in 0 until length) {
                    indices[track.presentationIndices[i]] = i
                }
                indices
            }
            else -> track.frameTimes.withIndex()
                .sortedBy { it.value }
                .mapIndexed { position, indexed -> Pair(indexed.index, position) }
                .sortedBy { it.first }
                .map { it.second }
                .toIntArray()
        }
    }
}
