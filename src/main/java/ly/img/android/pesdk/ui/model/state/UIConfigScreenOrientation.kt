/*
 * Holds the editor's orientation as parcelable delegated settings: a mode that defaults to
 * MANIFEST and dispatches ORIENTATION_MODE_CHANGE when it changes, and the orientation the
 * activity requested before these settings were applied, which EditorActivity records once and
 * checks against the mode.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import panels.ScreenOrientation as Mode
import app.settings.SettingsDelegate

open class UIConfigScreenOrientation(parcel: Parcel?) : ImglySettings(parcel) {

    /**
     * The screen orientation mode used for the activity.
     * Changing it dispatches the orientation mode change event.
     */
    var mode: Mode by SettingsDelegate(
        this, Mode.MANIFEST, Mode::class.java, RevertStrategy.NONE, true,
        arrayOf("UIConfigScreenOrientation.ORIENTATION_MODE_CHANGE"), null, null, null, null, null
    )

    /**
     * The orientation that was requested for the activity before the settings were applied.
     */
    internal var manifestValue: Int? by SettingsDelegate(
        this, null, Int::class.javaObjectType, RevertStrategy.NONE, true,
        arrayOf<String>(), null, null, null, null, null
    )

    /**
     * Built without a parcel, so it starts in MANIFEST mode with no recorded manifest value.
     */
    constructor() : this(null)

    @Throws(CloneNotSupportedException::class)
    final override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * CREATOR rebuilds an instance from a parcel through the parcel constructor, as Parcelable
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UIConfigScreenOrientation> =
            object : Parcelable.Creator<UIConfigScreenOrientation> {
                override fun createFromParcel(source: Parcel): UIConfigScreenOrientation = UIConfigScreenOrientation(source)

                override fun newArray(size: Int): Array<UIConfigScreenOrientation?> = arrayOfNulls(size)
            }
    }
}
