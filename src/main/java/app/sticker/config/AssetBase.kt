package app.sticker.config

import android.os.Parcel
import android.os.Parcelable

/**
 * An asset of the editor (overlay, sticker, font, audio track, crop aspect), known by its id; the
 * asset config groups the assets by [configType].
 */
abstract class AssetBase : Parcelable {
    val id: String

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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    override fun describeContents(): Int = 0
}
