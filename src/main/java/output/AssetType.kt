package output

/**
 * The image formats that a photo export writes, with the export type that each one is.
 */
enum class AssetType(val autoExportType: AutoExportType) {
    JPEG(AutoExportType.IMAGE_JPEG),
    PNG(AutoExportType.IMAGE_PNG)
}
