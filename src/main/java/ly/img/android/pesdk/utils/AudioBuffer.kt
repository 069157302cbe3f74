package ly.img.android.pesdk.utils

import java.util.concurrent.ConcurrentSkipListMap

/**
 * The decoded PCM of one source in chunks, keyed by the index of their first frame at the source
 * rate. readInto takes the nearest frame for each frame at the caller's rate and maps channels.
 */
class AudioBuffer {
    class Chunk(val firstIndex: Long, val data: ShortArray, val channelCount: Int) {
        val lastIndex: Long get() = firstIndex + data.size / channelCount - 1
    }

    var format: AudioFormat? = null
    /** The index where the stream ended, once decoding has reached it: frames from it on are silent. */
    var streamEndIndex: Long = Long.MAX_VALUE
    val chunks = ConcurrentSkipListMap<Long, Chunk>()

    /** -1 while nothing is buffered. */
    fun firstBufferedIndex(): Long = chunks.firstEntry()?.value?.firstIndex ?: -1L

    fun lastBufferedIndex(): Long = chunks.lastEntry()?.value?.lastIndex ?: -1L

    fun addSamples(data: ShortArray, firstSampleIndex: Long, sampleRate: Int, channelCount: Int) {
        if (format == null) format = AudioFormat(sampleRate, channelCount)
        chunks[firstSampleIndex] = Chunk(firstSampleIndex, data, channelCount)
    }

    /**
     * Fills output with output.size / channels frames from startOnSampleX at frameRateInHz and
     * returns the index after them. A frame that is not buffered throws NoSuchElementException.
     */
    fun readInto(output: ShortArray, startOnSampleX: Long, frameRateInHz: Int, channels: Int): Long {
        val length = output.size / channels
        val factor = (format?.sampleRate ?: frameRateInHz).toDouble() / frameRateInHz
        for (i in 0 until length) {
            val index = ((startOnSampleX + i) * factor).toLong()
            if (index >= streamEndIndex) {
                output.fill(0, i * channels, (i + 1) * channels)
                continue
            }
            val chunk = chunks.floorEntry(index)?.value
            if (chunk == null || index > chunk.lastIndex) throw NoSuchElementException("Sample $index is not buffered")
            val frame = ((index - chunk.firstIndex) * chunk.channelCount).toInt()
            for (c in 0 until channels) {
                output[i * channels + c] = chunk.data[frame + minOf(c, chunk.channelCount - 1)]
            }
        }
        return startOnSampleX + length
    }
}
