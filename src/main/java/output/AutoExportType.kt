package output

/**
 * The kind of export; [AUTO] picks one from the source when the export starts.
 */
enum class AutoExportType(val mimeType: String?) {
    AUTO(null),
    IMAGE_JPEG("image/jpeg"),
    IMAGE_PNG("image/png"),
    VIDEO_MP4("video/mp4"),
    VIDEO_WEBM("video/webm")
}
