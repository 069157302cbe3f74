package ly.img.android.pesdk.backend.decoder.video

/**
 * Whether the device can decode a video's track ([NativeVideoDecoder.supportStatus]).
 */
enum class SupportStatus(val positiveStatus: Boolean) {
    SUPPORTED(true),
    UNSUPPORTED(false)
}
