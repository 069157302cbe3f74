/*
 * Declares a settings object with one integer theme value and a Parcelable CREATOR; it can be
 * built empty or from a Parcel.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import panels.ConfigCreator
import app.settings.SettingsDelegate

open class UiConfigTheme : ImglySettings {
    /**
     * Starts at 0; unlike the list settings in UiConfigObviLix, it uses RevertStrategy.NONE and
     * passes false as the delegate's flag.
     */
    val theme: Int by SettingsDelegate(
        this,
        0,
        Int::class.javaObjectType,
        RevertStrategy.NONE,
        false,
        arrayOf<String>(),
        null,
        null,
        null,
        null,
        null
    )

    constructor() : super()
    constructor(parcel: Parcel) : super(parcel)

    @Throws(CloneNotSupportedException::class)
    final override fun clone(): Any = super.clone()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigTheme> = ConfigCreator(7)
    }

}
