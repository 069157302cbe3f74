/*
 * Stores two canvas interaction flags as delegated settings: sprite auto-selection, which defaults
 * to true, and moving sprites without selecting them, which defaults to false. E and F are plain
 * setters for those two flags. Parcel restoration goes through CREATOR into the optional-parcel
 * constructor, and clone defers to the settings base.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import app.settings.SettingsDelegate

open class CanvasSettings(parcel: Parcel? = null) : ImglySettings(parcel) {

    var moveSpritesWithoutSelection: Boolean by SettingsDelegate(
        this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
        null, null, null, null, null
    )
    var autoSelectSprites: Boolean by SettingsDelegate(
        this, true, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
        null, null, null, null, null
    )

    /** The configuration's names for setting autoSelectSprites and moveSpritesWithoutSelection. */
    fun E(autoSelect: Boolean) {
        autoSelectSprites = autoSelect
    }

    fun F(move: Boolean) {
        moveSpritesWithoutSelection = move
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any = super.clone()

    companion object {
        // Must stay a static field through @JvmField so the Android parcel framework can find it
        // when rebuilding the object.
        @JvmField
        val CREATOR: Parcelable.Creator<CanvasSettings> = object : Parcelable.Creator<CanvasSettings> {
            override fun createFromParcel(source: Parcel): CanvasSettings = CanvasSettings(source)
            override fun newArray(size: Int): Array<CanvasSettings?> = arrayOfNulls(size)
        }
    }
}
