package ly.img.android.pesdk.utils

/** The rate and channel count of decoded PCM. */
class AudioFormat(val sampleRate: Int, val channelCount: Int)
