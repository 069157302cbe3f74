package app.filter

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * A filter given by a colour lookup table: an image of [horizontalTileCount] x [verticalTileCount]
 * tiles (the filter configuration adds one for each LUT that it names).
 */
class ColorLutFilter : FilterBase, PanelOpenState {
    val lutSource: ImageSource?
    val verticalTileCount: Int
    val horizontalTileCount: Int

    constructor(id: String, lutSource: ImageSource, verticalTileCount: Int, horizontalTileCount: Int) : super(id) {
        this.lutSource = lutSource
        this.verticalTileCount = verticalTileCount
        this.horizontalTileCount = horizontalTileCount
    }

    constructor(parcel: Parcel) : super(parcel) {
        lutSource = parcel.readParcelable(ImageSource::class.java.classLoader)
        verticalTileCount = parcel.readInt()
        horizontalTileCount = parcel.readInt()
    }

    /** The tiles down and across, and the table image's width in pixels, as the filter preview names them. */
    val gridHeight: Int get() = verticalTileCount

    val gridWidth: Int get() = horizontalTileCount

    val textureSize: Int get() = lutSource?.size?.width ?: 0

    /** The lookup table's image. */
    fun loadBitmap(): android.graphics.Bitmap = lutSource!!.bitmap!!

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(lutSource, flags)
        dest.writeInt(verticalTileCount)
        dest.writeInt(horizontalTileCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorLutFilter> = object : Parcelable.Creator<ColorLutFilter> {
            override fun createFromParcel(source: Parcel): ColorLutFilter = ColorLutFilter(source)

            override fun newArray(size: Int): Array<ColorLutFilter?> = arrayOfNulls(size)
        }
    }
}
