package media.codec

import android.media.AudioFormat
import android.media.MediaFormat
import kotlin.math.roundToLong

class AudioFormatProvider(source: AudioTrack2, type: Int) : () -> (Any?) {

    val mySource = source
    val myType = type

    override fun invoke(): Any {

        // Type 0 returns the source's spec itself rather than a MediaFormat, and throws
        // IllegalStateException when that spec is not a VideoCodecSpec (the class that
        // CodecRegistry.addAudioCodec registers the audio codecs' specs as).
        if (myType == 0 ) {
            return ((mySource.spec as? VideoCodecSpec)
                    ?: error("AudioCodecInfo expected"))
        }

        return MediaFormat().apply {
            setString(MediaFormat.KEY_MIME, mySource.spec.mimeType)
            setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT)
            setInteger(MediaFormat.KEY_SAMPLE_RATE, mySource.sampleRate)
            setInteger(MediaFormat.KEY_CHANNEL_COUNT, mySource.channelCount)
            // Scales by 1e6 and rounds, so 2.5 becomes 2500000.
            setLong(MediaFormat.KEY_DURATION, ((mySource.keyFramesLazy.value as Number).toDouble() * 1e6 ).roundToLong())
            (mySource.mimeLazy3.value as VideoCodecSpec).formatInfoSetter(mySource, this)
        }
    }
}
