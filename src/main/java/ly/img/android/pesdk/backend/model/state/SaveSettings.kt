/*
 * Holds the export settings: output folder, file name, target Uri, export mode, export format and
 * result type. Each value lives in a SettingsDelegate owned by this settings object, with its own
 * default and RevertStrategy.NONE. The first three properties use Kotlin `by` delegation. The
 * other three forward get and set to their delegate explicitly, passing their own property
 * reference. The companion holds defaults shared by every instance.
 */
package ly.img.android.pesdk.backend.model.state

import output.AutoExportType
import output.ExportMode
import output.ResultCode
import android.net.Uri
import android.os.Parcel
import app.sdk.helpers.SdkUtils
import app.settings.SettingsDelegate
import editor.TemplateFormatter
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import java.util.Locale

/**
 * Abstract, so only subclasses are instantiated; the optional Parcel is handed straight to
 * ImglySettings.
 */
abstract class SaveSettings constructor(parcel: Parcel? = null) : ImglySettings(parcel) {
    internal val outputFolderProperty =
        SettingsDelegate<String?>(
            this, null, String::class.java, RevertStrategy.NONE, true,
            arrayOf<String>(), null, null, null, null, null
        )

    /**
     * Output export folder.
     */
    var outputFolder: String? by outputFolderProperty

    internal val outputNameProperty =
        SettingsDelegate<String?>(
            this, null, String::class.java, RevertStrategy.NONE, true,
            arrayOf<String>(), null, null, null, null, null
        )

    /**
     * Output file name.
     */
    var outputName: String? by outputNameProperty

    /**
     * Unlike the folder and name delegates, this one is given a non-empty string array, holding
     * "AbstractSaveSettings.OUTPUT_URI".
     */
    internal val outputUriProperty =
        SettingsDelegate<Uri?>(
            this, null, Uri::class.java, RevertStrategy.NONE, true,
            arrayOf("AbstractSaveSettings.OUTPUT_URI"), null, null, null, null, null
        )

    /**
     * Output target uri.
     */
    var outputUri: Uri? by outputUriProperty

    internal val outputModeProperty =
        SettingsDelegate<ExportMode>(
            this, ExportMode.EXPORT_ALWAYS, ExportMode::class.java, RevertStrategy.NONE, true,
            arrayOf<String>(), null, null, null, null, null
        )

    /**
     * Output Mode for an export. Default is [ExportMode.EXPORT_ALWAYS]
     */
    var outputMode: ExportMode
        get() = outputModeProperty.getValue(this, ::outputMode)
        set(value) {
            outputModeProperty.setValue(this, ::outputMode, value)
        }

    internal val exportFormatProperty =
        SettingsDelegate<AutoExportType>(
            this, AutoExportType.AUTO, AutoExportType::class.java, RevertStrategy.NONE, true,
            arrayOf<String>(), null, null, null, null, null
        )

    /**
     * Controls which kind of export is supported. Default is [AutoExportType.AUTO].
     */
    var exportFormat: AutoExportType
        get() = exportFormatProperty.getValue(this, ::exportFormat)
        set(value) {
            exportFormatProperty.setValue(this, ::exportFormat, value)
        }

    /**
     * Defaults to ResultCode.TEMP and is read and written through both outputTypeValue and
     * outputType.
     */
    internal val outputTypeProperty =
        SettingsDelegate<ResultCode>(
            this, ResultCode.TEMP, ResultCode::class.java, RevertStrategy.NONE, true,
            arrayOf<String>(), null, null, null, null, null
        )

    /**
     * Output type of the export. Default is [ResultCode.TEMP].
     */
    var outputTypeValue: ResultCode
        get() = outputTypeProperty.getValue(this, ::outputTypeValue)
        set(value) {
            outputTypeProperty.setValue(this, ::outputTypeValue, value)
        }

    /** The output type, under the name that the configuration's export sets it by. */
    var outputType: ResultCode
        get() = outputTypeValue
        set(value) {
            // Writes go through outputTypeValue's setter, so both names share one stored value and
            // one delegate.
            outputTypeValue = value
        }

    /**
     * Final and constant false, so subclasses cannot report changes from these settings.
     */
    final override fun hasChanges(): Boolean = false

    /**
     * Declared public so callers can copy the settings; the result is whatever ImglySettings.clone
     * returns.
     */
    override public fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * A single SdkUtils instance, created with the companion and shared by every SaveSettings
         * subclass.
         */
        @JvmField
        val DEFAULT_CACHE = SdkUtils()

        /**
         * Fixed to Locale.US, not the device locale.
         */
        @JvmField
        val DEFAULT_LOCALE: Locale = Locale.US

        /** [DEFAULT_LOCALE] under the file name formatter's name. */
        @JvmField
        val O0: Locale = DEFAULT_LOCALE

        @JvmField
        val DEFAULT_REVERT_MODE =
            TemplateFormatter.PLACEHOLDER_RESOLVER
    }
}
