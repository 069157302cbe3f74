/*
 * Builds, configures and starts a MediaCodec audio decoder for an AudioBuffer on each invoke, and
 * records the outcome in the buffer's mode and running fields.
 */
package media.codec

import android.media.MediaCodec
import android.media.MediaCodecList
import android.util.Log

internal class AudioDecoderCreator(private val audioBuffer: AudioBuffer) : Function0<MediaCodec> {

    override fun invoke(): MediaCodec {
        val list: MediaCodecList
        try {
            list = LazyCodecs.getInstance()
            list.findDecoderForFormat(audioBuffer.format!!)
        } catch (e: Exception) {
            // A failed format lookup is only logged, and the decoder is then created from the
            // spec's MIME type.
            Log.e("CodecService-AudioDecoder", "Error finding Audio-Decoder for format " +
                    "calling findDecoderForFormat. Try createDecoderByType now.", e)
        }

        var dec: MediaCodec? = null
        try {
            // A null surface, null crypto and flags 0 configure the codec as a decoder that
            // returns its output in buffers.
            dec = MediaCodec.createDecoderByType(audioBuffer.config.spec.mimeType)
            dec.configure(audioBuffer.config.mediaFormat,
                    null,
                    null,
                    0)
            audioBuffer.mode = 4
        } catch (e: Exception) {
            Log.e("CodecService-AudioDecoder", "Error finding Audio-Decoder for format " +
                    "calling createDecoderByType. Format Unsupported!", e)
            // Mode 5 marks a failed create or configure. The partly built codec is released before
            // the exception propagates, so the caller never receives it.
            audioBuffer.mode = 5
            dec?.release()
            throw e
        }

        try {
            // If start throws, mode stays 4 and running stays false.
            dec!!.start()
        } catch (e: Exception) {
            dec?.release()
            throw e
        }
        // running becomes true only after start has succeeded.
        audioBuffer.running = true
        return dec!!
    }
}
