package ly.img.android.pesdk.ui.activity

import license.SettingsMode
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.decoder.ImageSource.ImageFileFormat
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.SaveSettings
import output.AutoExportType

/**
 * The type that the export will have, read before the source is loaded: the save state's or the
 * save settings' format; AUTO as [EditorSaveState.resolveOutputType] resolves it once the source is
 * loaded (the video editor's source exports as MP4, a PNG or WEBP image as PNG, any other as JPEG).
 */
internal fun EditorSaveState.expectedOutputType(): AutoExportType {
    val type = outputType ?: getStateModel(SaveSettings::class.java).exportFormat
    if (type != AutoExportType.AUTO) return type
    if (getMode() == SettingsMode.VESDK) return AutoExportType.VIDEO_MP4
    val source = getStateModel(LoadSettings::class.java).source
    return when (if (source == null) ImageFileFormat.UNSUPPORTED else ImageSource.create(source).imageFormat) {
        ImageFileFormat.PNG, ImageFileFormat.WEBP -> AutoExportType.IMAGE_PNG
        else -> AutoExportType.IMAGE_JPEG
    }
}

/** The file name extension of an export of this type. */
internal val AutoExportType.extension: String
    get() = when (this) {
        AutoExportType.IMAGE_PNG -> ".png"
        AutoExportType.VIDEO_MP4 -> ".mp4"
        AutoExportType.VIDEO_WEBM -> ".webm"
        else -> ".jpg"
    }

/** The gallery entry's MIME type of an export of this type. */
internal val AutoExportType.galleryType: Sd.c_2
    get() = when (this) {
        AutoExportType.IMAGE_PNG -> Sd.c_2.IMAGE_PNG
        AutoExportType.VIDEO_MP4 -> Sd.c_2.VIDEO_MP4
        AutoExportType.VIDEO_WEBM -> Sd.c_2.VIDEO_WEBM
        else -> Sd.c_2.IMAGE_JPEG
    }
