package app.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * A duotone filter: the image's dark tones take [darkColor] and its light tones [lightColor] (ARGB;
 * the filter configuration sets them on each one that it adds).
 */
class AdjustableFilter : FilterBase, PanelOpenState {
    @JvmField
    var lightColor = 0

    @JvmField
    var darkColor = 0

    constructor(id: String) : super(id)

    constructor(parcel: Parcel) : super(parcel) {
        lightColor = parcel.readInt()
        darkColor = parcel.readInt()
    }

    /** The colours that the darkest and the lightest tones take, as the filter preview names them. */
    val minValue: Int get() = darkColor

    val maxValue: Int get() = lightColor

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(lightColor)
        dest.writeInt(darkColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdjustableFilter> = object : Parcelable.Creator<AdjustableFilter> {
            override fun createFromParcel(source: Parcel): AdjustableFilter = AdjustableFilter(source)

            override fun newArray(size: Int): Array<AdjustableFilter?> = arrayOfNulls(size)
        }
    }
}
