/*
 * Keeps one revertible flag for removing the photo's background; the toggle reads and then writes
 * the delegated property, so it goes through the same delegate setter as a direct assignment.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import app.settings.SettingsDelegate
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Whether the photo's background is removed (the main menu's quick option 4 toggles it; the
 * history keeps it).
 */
open class BackgroundRemovalSettings(parcel: Parcel?) : ImglySettings(parcel) {
    /**
     * Builds the settings with no parcel to restore from.
     */
    constructor() : this(null)

    /**
     * javaObjectType gives the boxed java.lang.Boolean class, not the primitive boolean that
     * Boolean::class.java would name.
     */
    var removeBackground: Boolean by SettingsDelegate(
        this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf("BackgroundRemovalSettings.REMOVE_BACKGROUND"), null, null, null, null, null
    )

    fun toggleRemoveBackground() {
        // Example: false becomes true, and a second call turns it back to false.
        removeBackground = !removeBackground
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundRemovalSettings> = object : Parcelable.Creator<BackgroundRemovalSettings> {
            override fun createFromParcel(source: Parcel): BackgroundRemovalSettings = BackgroundRemovalSettings(source)
            override fun newArray(size: Int): Array<BackgroundRemovalSettings?> = arrayOfNulls(size)
        }
    }
}
