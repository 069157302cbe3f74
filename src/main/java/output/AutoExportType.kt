package output

/**
 * The kind of export; [AUTO] picks one from the source when the export starts.
 */
enum class AutoExportType {
    AUTO,
    IMAGE_JPEG,
    IMAGE_PNG,
    VIDEO_MP4
}
