package ly.img.android.sdk.config

/**
 * Options for video exports; null leaves the editor's value.
 */
class Video {
    /** The bit rate in bits per second. */
    var bitRate: Double? = null
    /** The codec the video is encoded with. */
    var codec: VideoCodec? = null
    /** The container the video is written in. */
    var format: VideoFormat? = null
}
