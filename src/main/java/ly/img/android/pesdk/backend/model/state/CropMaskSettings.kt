/*
 * Keeps a single integer radius for the crop mask, which starts at 0 and is stored through a
 * SettingsDelegate under the CropMaskSettings.RADIUS key. Unlike the color adjustment values, it
 * lists no PREVIEW_DIRTY key. CREATOR restores it from a parcel, and clone defers to the settings
 * base.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import app.settings.SettingsDelegate

open class CropMaskSettings(parcel: Parcel? = null) : ImglySettings(parcel) {

    var radius: Int by SettingsDelegate(
        this, 0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("CropMaskSettings.RADIUS"),
        null, null, null, null, null
    )

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any = super.clone()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CropMaskSettings> = object : Parcelable.Creator<CropMaskSettings> {
            override fun createFromParcel(source: Parcel): CropMaskSettings = CropMaskSettings(source)
            override fun newArray(size: Int): Array<CropMaskSettings?> = arrayOfNulls(size)
        }
    }

}
