package app.obvilix.fonts

import android.os.Parcel
import android.os.Parcelable

/** The Kotlin designs' typed CREATOR: TypeCreator of the same index, with the design's type. */
class LayoutCreator<T>(index: Int) : Parcelable.Creator<T> {
    private val creator = TypeCreator(index)

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = creator.createFromParcel(source) as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = creator.newArray(size) as Array<T?>
}
