package app.filter

import android.os.Parcel
import android.os.Parcelable
import app.sticker.config.AssetBase

/**
 * A filter asset of the editor, known by its id; [NONE] is the filter that leaves the image as it is.
 */
open class FilterBase : AssetBase {
    override val configType: Class<*> = FilterBase::class.java

    constructor(id: String) : super(id)

    constructor(parcel: Parcel) : super(parcel)

    /** The intensity that the filter starts at when it is picked: full strength. */
    open val scale: Float
        get() = 1f

    /** The intensity at which the filter leaves the image as it is: the slider's neutral point. */
    open val minScale: Float
        get() = 0f

    companion object {
        @JvmField
        val NONE = FilterBase("imgly_filter_none")

        @JvmField
        val CREATOR: Parcelable.Creator<FilterBase> = object : Parcelable.Creator<FilterBase> {
            override fun createFromParcel(source: Parcel): FilterBase = FilterBase(source)

            override fun newArray(size: Int): Array<FilterBase?> = arrayOfNulls(size)
        }
    }
}
