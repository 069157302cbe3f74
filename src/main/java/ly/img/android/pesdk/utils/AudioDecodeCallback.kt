/*
 * Receives each chunk of decoded samples during AudioStreamDecoder.fillBuffer. It records the
 * chunk's last sample index on the decoder and clears the shared continue flag once the target
 * index is reached. It adds samples to the decoder's buffer, under its write lock, only once
 * decoding has moved past the threshold, which fillBuffer sets to the playback position.
 */
package ly.img.android.pesdk.utils

import kotlin.concurrent.write
import kotlin.jvm.internal.Ref
import ly.img.android.pesdk.backend.decoder.BufferInfo
import ly.img.android.pesdk.backend.decoder.audio.NativeAudioDecoder

class AudioDecodeCallback(
    private val decoder: AudioStreamDecoder,
    private val continueFlag: Ref.BooleanRef,
    private val targetSampleIndex: Long,
    private val writeThreshold: Long
) : (BufferInfo, ShortArray) -> Unit {

    override fun invoke(rawInfo: BufferInfo, rawData: ShortArray) {
        // The cast means this only accepts buffer info from NativeAudioDecoder.
        val info = rawInfo as NativeAudioDecoder.AudioBufferInfo

        decoder.lastSampleIndex = info.lastSampleIndex
        continueFlag.element = info.lastSampleIndex < targetSampleIndex

        decoder.rwLock.write {
            if (decoder.lastSampleIndex > writeThreshold) {
                val buffer = decoder.buffer
                buffer.addSamples(rawData, info.firstSampleIndex, info.sampleRate, info.channelCount)
            }
        }
    }
}
