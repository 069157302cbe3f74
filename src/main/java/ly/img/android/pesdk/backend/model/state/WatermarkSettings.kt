package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import editor.Alignment
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import app.settings.DelegateAccess
import app.settings.SettingsDelegate
import kotlin.reflect.KProperty

/**
 * Watermark settings. Every property uses RevertStrategy.PRIMITIVE and is reported under its own
 * "WatermarkSettings.*" event name.
 */
open class WatermarkSettings(parcel: Parcel?) : ImglySettings(parcel) {
    /**
     * The [ImageSource] that will be used as watermark.
     */
    var image: ImageSource? by SettingsDelegate<ImageSource?>(this, null, ImageSource::class.java, RevertStrategy.PRIMITIVE, true, arrayOf("WatermarkSettings.IMAGE"), null, null, null, null, null)

    /**
     * Get the size factor of the watermark.
     */
    val sizeValue2: Float
        get() {
            // A read view of sizeValue, which the watermark config (WatermarkClass) writes.
            return sizeValue
        }

    /**
     * The size factor used to render the watermark.
     */
    var sizeValue: Float by SettingsDelegate(this, 0.2f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("WatermarkSettings.SIZE"), null, null, null, null, null)

    /**
     * The inset factor used to render the watermark.
     */
    var insetValue: Float by SettingsDelegate(this, 0.05f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("WatermarkSettings.INSET"), null, null, null, null, null)

    /**
     * The [Alignment] used to render the watermark.
     */
    var alignment: Alignment by SettingsDelegate(this, Alignment.TOP_RIGHT, Alignment::class.java, RevertStrategy.PRIMITIVE, true, arrayOf("WatermarkSettings.ALIGNMENT"), null, null, null, null, null)

    /**
     * Passes a null parcel, so the defaults apply: no image, size 0.2, inset 0.05 and TOP_RIGHT
     * alignment.
     */
    constructor() : this(null)

    /** The delegates under the compiled form's names (Java config classes), in the properties' order. */
    @JvmField
    val G0 = DelegateAccess({ image }, { image = it })

    @JvmField
    val H0 = DelegateAccess({ sizeValue }, { sizeValue = it })

    @JvmField
    val I0 = DelegateAccess({ insetValue }, { insetValue = it })

    @JvmField
    val J0 = DelegateAccess({ alignment }, { alignment = it })

    final override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /** The delegated properties, in the compiled form's order. */
        @JvmField
        val K0: Array<KProperty<*>> = arrayOf(
            WatermarkSettings::image, WatermarkSettings::sizeValue, WatermarkSettings::insetValue, WatermarkSettings::alignment,
        )

        /**
         * [android.os.Parcelable.Creator] that instantiates WatermarkSettings objects
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WatermarkSettings> = object : Parcelable.Creator<WatermarkSettings> {
            // Restores from the parcel instead of the delegate defaults.
            override fun createFromParcel(source: Parcel): WatermarkSettings {
                return WatermarkSettings(source)
            }

            override fun newArray(size: Int): Array<WatermarkSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
