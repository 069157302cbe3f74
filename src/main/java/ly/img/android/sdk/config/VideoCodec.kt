package ly.img.android.sdk.config

/**
 * The codec of a video export; HEVC is exported as H264 on Android.
 */
enum class VideoCodec {
    VIDEO_H264,
    VIDEO_HEVC,
    VIDEO_VP8
}
