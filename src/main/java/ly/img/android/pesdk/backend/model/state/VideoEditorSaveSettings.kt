package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import geometry.Dimensions as ImageSize
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import app.settings.SettingsDelegate

/**
 * Video export settings. Unlike the watermark and sticker settings, every property here uses
 * RevertStrategy.NONE. A null parcel leaves every property at its delegate default.
 */
open class VideoEditorSaveSettings(parcel: Parcel?) : SaveSettings(parcel) {
    // region States

    /**
     * The bitrate used to save the video.
     */
    var bitRate: Int by SettingsDelegate(this, -1, Int::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * The bits per pixel used to save the video.
     *
     * Default is null.
     */
    var bitsPerPixel: Float? by SettingsDelegate<Float?>(this, null, Float::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * The export size in pixel of current export session. (Default [defaultExportSize])
     */
    var exportSize: ImageSize by SettingsDelegate(this, defaultExportSize, ImageSize::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * Defines the maximum export [ImageSize].
     * The default value is 3840 x 2160.
     */
    var exportSizeLimit: ImageSize by SettingsDelegate(this, ImageSize(3840, 2160, 0), ImageSize::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * The period between I-frames during encoding, in seconds. A value of 2 seconds is used by default.
     */
    var iFrameIntervalInSeconds: Int by SettingsDelegate(this, 2, Int::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * Allows for fast trimming the video.
     */
    var allowFastTrim: Boolean by SettingsDelegate(this, false, Boolean::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * Allows for the orientation matrix metadata to be added.
     */
    var allowOrientationMatrixMetadata: Boolean by SettingsDelegate(this, false, Boolean::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * An optional frame rate to use for the exported video. Default is -1.
     */
    var exportFrameRate: Int by SettingsDelegate(this, -1, Int::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    // endregion

    constructor() : this(null)

    // region Overrides/Implements
    public final override fun clone(): Any {
        // Kept final so subclasses cannot change how the copy is made. The copy comes entirely
        // from the base class.
        return super.clone()
    }

    // endregion
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoEditorSaveSettings> = object : Parcelable.Creator<VideoEditorSaveSettings> {
            // Rebuilds the settings through the parcel constructor, so parcel values replace the
            // delegate defaults.
            override fun createFromParcel(source: Parcel): VideoEditorSaveSettings {
                return VideoEditorSaveSettings(source)
            }

            // Returns only null slots, which the Parcel framework fills afterwards.
            override fun newArray(size: Int): Array<VideoEditorSaveSettings?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Also serves as the initial value of exportSize, so changing it changes the default
         * export size.
         */
        @JvmField
        val defaultExportSize = ImageSize.DEFAULT
    }
}
