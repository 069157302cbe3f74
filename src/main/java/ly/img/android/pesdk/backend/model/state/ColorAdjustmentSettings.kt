/*
 * Holds the editor's color adjustment values as twelve floats, each read and written through a
 * SettingsDelegate bound to this instance. Every property passes its delegate two names: its own
 * key and the PREVIEW_DIRTY key that all twelve share. Gamma starts at 1 and every other value
 * starts at 0. Whether the tool is offered at all depends on the ADJUSTMENTS license feature, not
 * on these values. Instances are built either empty or from a parcel, and the parcel path runs
 * through CREATOR.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import license.ToolFeature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import app.settings.SettingsDelegate

open class ColorAdjustmentSettings : ImglySettings {

    /**
     * Gamma is the only value here whose default is 1 rather than 0. Every property below lists
     * its own key first and PREVIEW_DIRTY second, in the same order.
     */
    var gamma: Float by
        SettingsDelegate(this, 1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.GAMMA", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var blacks: Float by
        SettingsDelegate(this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.BLACKS", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var whites: Float by
        SettingsDelegate(this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.WHITES", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var shadow: Float by
        SettingsDelegate(this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.SHADOW", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var clarity: Float by
        SettingsDelegate(this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.CLARITY", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var exposure: Float by
        SettingsDelegate(this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.EXPOSURE", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var contrast: Float by
        SettingsDelegate(this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.CONTRAST", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var highlight: Float by
        SettingsDelegate(this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.HIGHLIGHT", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var sharpness: Float by
        SettingsDelegate(this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.SHARPNESS", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var saturation: Float by
        SettingsDelegate(this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.SATURATION", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var brightness: Float by
        SettingsDelegate(this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.BRIGHTNESS", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)
    var temperature: Float by
        SettingsDelegate(this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ColorAdjustmentSettings.TEMPERATURE", "ColorAdjustmentSettings.PREVIEW_DIRTY"), null, null, null, null, null)

    /**
     * The no-argument form builds an instance with every default above, while the parcel form lets
     * the settings base restore stored values.
     */
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Depends only on the license feature check, so the tool can be unavailable even when values
     * differ from their defaults.
     */
    override val isToolEnabled: Boolean
        get() = isFeatureSupported(ToolFeature.ADJUSTMENTS)

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any = super.clone()

    companion object {
        // Static through @JvmField, as Android's Parcelable lookup expects; createFromParcel
        // routes to the parcel constructor.
        @JvmField
        val CREATOR: Parcelable.Creator<ColorAdjustmentSettings> = object : Parcelable.Creator<ColorAdjustmentSettings> {
            override fun createFromParcel(source: Parcel): ColorAdjustmentSettings = ColorAdjustmentSettings(source)
            override fun newArray(size: Int): Array<ColorAdjustmentSettings?> = arrayOfNulls(size)
        }
    }

}
