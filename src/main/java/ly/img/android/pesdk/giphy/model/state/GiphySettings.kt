package ly.img.android.pesdk.giphy.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import app.settings.SettingsDelegate as SettingsValue
import java.util.Locale

/**
 * The parcel may be null. The no-argument constructor passes null to build fresh settings, and
 * CREATOR passes a real parcel to restore saved ones.
 */
class GiphySettings(parcel: Parcel?) : ImglySettings(parcel) {

    constructor() : this(null)

    var apiKey: String? by SettingsValue(
        this, null, String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    var rating: String by SettingsValue(
        this, "g", String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * The default is read from the device locale once, when the instance is built, so a later
     * locale change does not alter it.
     */
    var language: String by SettingsValue(
        this, Locale.getDefault().language, String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Which height ratio the gif items should have
     */
    var internalGridCellRatio: Float by SettingsValue(
        this, 1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * How many items in a row
     */
    var internalGridColumnCount: Int by SettingsValue(
        this, 5, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    @JvmField
    var lastLanguage: String = ""

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiphySettings> = object : Parcelable.Creator<GiphySettings> {
            override fun createFromParcel(source: Parcel): GiphySettings = GiphySettings(source)

            override fun newArray(size: Int): Array<GiphySettings?> = arrayOfNulls(size)
        }
    }
}
