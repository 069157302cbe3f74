package app.sticker.config

import android.os.Parcel
import android.os.Parcelable
import factory.AssetFactory

/**
 * An asset of the editor (overlay, sticker, font, audio track, crop aspect), known by its id; the
 * asset config groups the assets by [configType].
 */
abstract class AssetBase : Parcelable {
    val id: String

    /** The asset's id; the editor's asset ids carry no version. */
    val idWithoutVersion: String
        get() = id

    constructor(id: String) {
        this.id = id
    }

    constructor(parcel: Parcel) {
        id = parcel.readString()!!
    }

    /**
     * The class under which the asset config keeps this asset.
     */
    abstract val configType: Class<*>

    /**
     * True for an asset made on the fly (a picked file, say) rather than one of the configured
     * assets.
     */
    var isTemporary: Boolean = false
        private set

    @JvmOverloads
    fun flagAsTemporary(factory: AssetFactory? = null) {
        isTemporary = true
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    override fun describeContents(): Int = 0
}
