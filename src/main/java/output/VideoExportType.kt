package output

/**
 * The video formats that a video export writes, with the export type that each one is.
 */
enum class VideoExportType(val autoExportType: AutoExportType) {
    MP4(AutoExportType.VIDEO_MP4),
    VP8(AutoExportType.VIDEO_WEBM)
}
