package ly.img.android.sdk.config

/**
 * The container of a video export; QuickTime is written as MP4 on Android.
 */
enum class VideoFormat {
    VIDEO_MP4,
    VIDEO_QUICKTIME
}
