/*
 * Tracks an export and answers two questions before saving: which output format to write, and
 * whether any edit would change the result. The format comes from this object first, then
 * SaveSettings, then LoadState, and is cached back into outputType. The change check reads the
 * enabled flags of named settings plus the layer list held by a StateHandler holder.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import output.AutoExportType
import editor.StateHolder
import license.SettingsMode
import ly.img.android.pesdk.backend.decoder.ImageSource.ImageFileFormat
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverBase
import app.settings.MissingSettingsException
import app.settings.StateHandler

class EditorSaveState : ImglyState() {

    var outputUri: Uri? = null
    var outputType: AutoExportType? = null

    var exportMode: StateHolder? = null
    var saver: RoxSaverBase? = null
    /**
     * Volatile so that a value written on one thread is seen by other threads without locking.
     */
    @Volatile
    var saving: Boolean = false

    fun resolveOutputType(): AutoExportType {
        // An outputType set explicitly wins; otherwise the SaveSettings export format is used.
        var localOutputType = outputType ?: getStateModel(SaveSettings::class.java).exportFormat

        if (localOutputType == AutoExportType.AUTO) {
            val loadState = getStateModel(LoadState::class.java)

            // For example, sourceType 3 in PESDK mode with a WEBP image yields IMAGE_PNG. Any
            // other sourceType gives VIDEO_MP4, and a missing image source falls through
            // UNSUPPORTED to IMAGE_JPEG.
            localOutputType =
                if (loadState.sourceType != 3) {
                    AutoExportType.VIDEO_MP4
                } else {
                    val source = if (loadState.mode == SettingsMode.PESDK) loadState.imageSource else null
                    val format = if (source == null) ImageFileFormat.UNSUPPORTED else source.imageFormat
                    when (format) {
                        ImageFileFormat.PNG, ImageFileFormat.WEBP -> AutoExportType.IMAGE_PNG
                        else -> AutoExportType.IMAGE_JPEG
                    }
                }

            getStateModel(EditorShowState::class.java)
        }

        // Caching the result means later calls skip the AUTO resolution and return this value
        // until outputType is cleared.
        outputType = localOutputType
        return localOutputType
    }

    fun hasModifiedSettings(ignoreTrim: Boolean): Boolean {

        // The non-short-circuit or evaluates every isSettingEnabled call.
        var localHasModifiedSettings =
            isSettingEnabled("ly.img.android.pesdk.backend.model.state.TransformSettings") or
                    isSettingEnabled("ly.img.android.pesdk.backend.model.state.FilterSettings") or
                    isSettingEnabled("ly.img.android.pesdk.backend.model.state.FocusSettings") or
                    isSettingEnabled("ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings") or
                    isSettingEnabled("ly.img.android.pesdk.backend.model.state.AudioOverlaySettings") or
                    isSettingEnabled("ly.img.android.pesdk.backend.model.state.BackgroundRemovalSettings")


        if (mode == SettingsMode.VESDK) {
            localHasModifiedSettings =
                localHasModifiedSettings or isSettingEnabled("ly.img.android.pesdk.backend.model.state.VideoCompositionSettings")
        }

        if (!ignoreTrim) {
            localHasModifiedSettings =
                localHasModifiedSettings or isSettingEnabled("ly.img.android.pesdk.backend.model.state.TrimSettings")
        }
        val holder = this.holder.get()

        // A missing holder is accepted only while this state is attached, and in that case the
        // layer check below is skipped.
        if (holder == null && !attached) {
            throw MissingSettingsException()
        }

        var layerSettings: Settings<*>? = null

        if (holder is StateHandler) {
            layerSettings = holder.settingsMap.get(StateHandler.keyOf(LayerListSettings::class.java)) as Settings<*>?
        }

        // A missing layer list counts as unchanged.
        return localHasModifiedSettings or (layerSettings?.hasChanges() == true)
    }

}
