/*
 * Copies export options from a configuration into the editor's save settings. A caller fills the
 * nullable fields and then calls applyOn. applyOn picks the photo or video save-settings model by
 * the settings list's mode. It writes the shared output mode and destination through
 * setProperties, then the image or video options. The destination string is parsed by
 * setExportPath, which can also be called on its own through the companion object.
 */
package ly.img.android.sdk.config

import output.AssetType
import output.ExportMode
import output.ResultCode
import output.VideoExportType
import android.net.Uri
import android.util.Log
import license.SettingsMode
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import kotlin.math.roundToInt

/**
 * Encapsulates export options.
 */
class Export {
    /**
     * Options for image exports.
     */
    var image : Image? = null
    /**
     * Options for video exports.
     */
    var video : Video? = null
    /**
     * Options for serialization exports.
     */
    var serialization : Serialization? = null
    /**
     * The destination of the export operation. `content://` and `file://` URIs are used as they are,
     * any other value is read as a gallery folder and file name.
     */
    var filename : String? = null
    /**
     * If true, the result is always exported, otherwise only if necessary.
     */
    var force : Boolean = false

    /**
     * Only the model that matches the list's mode is written. Any null option is skipped, so the
     * values already in the model stay as they are. Any other mode leaves the list untouched.
     */
    fun applyOn(settingsList : SettingsList) {

        // Runs for both editor branches. A null filename skips setExportPath entirely, so the
        // model keeps its previous destination instead of reaching the TEMP case.
        fun setProperties(config: SaveSettings) {
            config.outputMode = if (force) ExportMode.EXPORT_ALWAYS else ExportMode.EXPORT_IF_NECESSARY

            filename?.let {
                setExportPath(it, config)
            }
        }

        when (settingsList.mode) {
            SettingsMode.PESDK -> try {
                val settings =
                    settingsList.getModel(PhotoEditorSaveSettings::class.java)
                setProperties(settings)

                image ?.let { image ->
                    image.quality?.let {
                        // Quality arrives as a fraction and is scaled to a whole percentage, e.g.
                        // 0.9 becomes 90.
                        settings.quality = (it.toFloat() * 100.0f).roundToInt()
                    }
                    image.format?.let { format ->
                        settings.exportFormat = when (format) {
                            ImageFormat.IMAGE_JPEG -> AssetType.JPEG
                            ImageFormat.IMAGE_PNG -> AssetType.PNG
                            ImageFormat.IMAGE_TIFF -> {
                                Log.w("ConfigLoader", "image.format TIFF not supported on Android fallback to PNG.")
                                AssetType.PNG
                            }
                            ImageFormat.IMAGE_HEIF -> {
                                Log.w("ConfigLoader", "image.format HEIF not supported on Android fallback to JPEG.")
                                AssetType.JPEG
                            }
                        }.autoExportType
                    }
                }
            } catch (e: NoClassDefFoundError) {
                // Ignored when the photo editor classes are not on the classpath.
            }
            SettingsMode.VESDK -> try {
                val settings =
                    settingsList.getModel(VideoEditorSaveSettings::class.java)
                setProperties(settings)

                video ?.let { video ->
                    video.bitRate?.let {
                        settings.bitRate = it.toInt()
                    }
                    video.codec?.let { codec ->
                        settings.exportFormat = when (codec) {
                            VideoCodec.VIDEO_HEVC -> {
                                Log.w("ConfigLoader", "video.codec HEVC not supported on Android fallback to H264.")
                                VideoExportType.MP4
                            }
                            VideoCodec.VIDEO_VP8 -> VideoExportType.VP8
                            else -> VideoExportType.MP4
                        }.autoExportType
                    }
                }
                // The container format only produces a warning for QuickTime. It never changes the
                // save settings.
                video ?.let {
                    it.format?.let { format ->
                        when (format) {
                            VideoFormat.VIDEO_QUICKTIME -> {
                                Log.w("ConfigLoader", "video.format quicktime container not supported on Android fallback to MP4.")
                            }
                            else -> { }
                        }
                    }
                }
            } catch (e: NoClassDefFoundError) {
                // Ignored when the video editor classes are not on the classpath.
            }
            // A list whose mode is not set yet (UNKNOWN) has no save settings to write.
            else -> { }
        }
    }

    companion object {
        /**
         * Every branch sets outputType and outputUri. Folder and name are set only in the gallery
         * case, so in the URI and TEMP cases the model keeps any earlier folder and name.
         */
        fun setExportPath(path: String?, config: SaveSettings) {
            path?.let {
                when {
                    it.startsWith("content://") -> config.apply {
                        outputType = ResultCode.USER_URI
                        outputUri = Uri.parse(it)
                    }
                    it.startsWith("file://") -> config.apply {
                        outputType = ResultCode.USER_URI
                        outputUri = Uri.parse(it)
                    }
                    else -> {
                        val url = it.substringAfter("://", it)
                        val index = url.indexOf("/")
                        val folder = if (index == -1) url else url.substring(0, index)
                        val endIndex = url.indexOf("/")
                        // With no slash, folder and name are both the whole string, e.g. "photo"
                        // gives folder "photo" and name "photo".
                        val name = if (endIndex == -1) url else url.substring(endIndex + 1, url.length)
                        config.apply {
                            outputFolder = folder
                            outputName = name
                            outputType = ResultCode.GALLERY_URI
                            outputUri = null
                        }
                    }
                }
            } ?: config.apply {
                // A null path falls back to TEMP and clears any previously set URI.
                outputType = ResultCode.TEMP
                outputUri = null
            }
        }
    }
}
