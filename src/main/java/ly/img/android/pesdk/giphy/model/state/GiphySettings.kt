/*
 * Holds the Giphy settings (API key, rating, language and gif grid layout), each stored through a
 * SettingsValue delegate that is created with this instance as its owner and a default value. The
 * Parcel constructor hands the parcel to ImglySettings, the no-argument constructor passes null,
 * and CREATOR rebuilds an instance from a Parcel. M0 lists the five delegated properties in a
 * fixed order, while lastLanguage is a plain field outside that list, reached directly or through
 * L0.
 */
package ly.img.android.pesdk.giphy.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import app.settings.SettingsDelegate as SettingsValue
import java.util.Locale
import kotlin.reflect.KProperty

class GiphySettings(parcel: Parcel?) : ImglySettings(parcel) {

    constructor() : this(null)

    /**
     * The default is null, so apiKey reads null until a key is assigned.
     */
    @JvmField
    internal val G0 = SettingsValue<String?>(
        this, null, String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )
    var apiKey: String? by G0

    /**
     * The default rating is the literal "g".
     */
    @JvmField
    internal val I0 = SettingsValue<String>(
        this, "g", String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )
    var rating: String by I0

    /**
     * The default language is read from Locale.getDefault() when the instance is built, so a later
     * locale change does not alter an existing instance's default.
     */
    @JvmField
    internal val H0 = SettingsValue<String>(
        this, Locale.getDefault().language, String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )
    var language: String by H0

    /**
     * Which height ratio the gif items should have
     */
    @JvmField
    internal val J0 = SettingsValue<Float>(
        this, 1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )
    var internalGridCellRatio: Float by J0

    /**
     * How many items in a row
     */
    @JvmField
    internal val K0 = SettingsValue<Int>(
        this, 5, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )
    var internalGridColumnCount: Int by K0

    /**
     * This field starts as an empty string and is not a SettingsValue, so it is not one of the
     * properties in M0.
     */
    @JvmField
    var lastLanguage: String = ""

    /** The stored search text (lastLanguage) under the giphy fragment's name. */
    var L0: String
        get() = lastLanguage
        set(value) {
            // L0 holds no value of its own; it reads and writes lastLanguage.
            lastLanguage = value
        }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // This defers to ImglySettings.clone, which may throw CloneNotSupportedException.
        return super.clone()
    }

    companion object {
        /** The delegated settings, in the order that the giphy fragment reads them by (compiled form's property array). */
        @JvmField
        val M0: Array<KProperty<*>> = arrayOf(
            GiphySettings::apiKey, GiphySettings::language, GiphySettings::rating,
            GiphySettings::internalGridCellRatio, GiphySettings::internalGridColumnCount,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<GiphySettings> = object : Parcelable.Creator<GiphySettings> {
            // This passes the parcel to the primary constructor, which forwards it to
            // ImglySettings.
            override fun createFromParcel(source: Parcel): GiphySettings = GiphySettings(source)

            override fun newArray(size: Int): Array<GiphySettings?> = arrayOfNulls(size)
        }
    }
}
