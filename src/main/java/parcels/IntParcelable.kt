package parcels

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.ui.widgets.TypedParcelableCreator

/** One int that travels in a parcel (read back by TypedParcelableCreator's fallback type). */
class IntParcelable(@JvmField val value: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any> = TypedParcelableCreator(6)
    }
}
