package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable
import app.sticker.config.AssetBase

/**
 * A crop aspect: width to height, such as 16 : 9; a side of 0 or less means a free crop.
 */
class CropAspectAsset : AssetBase {
    override val configType: Class<CropAspectAsset> = CropAspectAsset::class.java

    val width: Int
    val height: Int

    /** Whether width and height are the output's size in pixels (the export then has that size). */
    val isFixed: Boolean

    constructor(width: Int, height: Int, id: String, isFixed: Boolean = false) : super(id) {
        this.width = width
        this.height = height
        this.isFixed = isFixed
    }

    constructor(parcel: Parcel) : super(parcel) {
        width = parcel.readInt()
        height = parcel.readInt()
        isFixed = parcel.readByte().toInt() != 0
    }

    /**
     * What the crop tool sets on the transform settings when this aspect is picked: whether the
     * crop mask is on and its corner radius (the settings' defaults: off, 0.5), and the aspects that
     * a portrait or landscape image is forced to (none). Nothing configures them yet.
     */
    @JvmField
    var maskType: Boolean = false

    @JvmField
    var maskRadius: Float = 0.5f

    @JvmField
    var forcePortrait: CropAspectAsset? = null

    @JvmField
    var forceLandscape: CropAspectAsset? = null

    val isFreeAspect: Boolean
        get() = width <= 0 || height <= 0

    /**
     * Width divided by height; 0 for a free crop.
     */
    val ratio: Float
        get() = if (isFreeAspect) 0f else width.toFloat() / height

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeByte(if (isFixed) 1 else 0)
    }

    companion object {
        @JvmField
        val FREE_CROP = CropAspectAsset(0, 0, "imgly_crop_free")

        @JvmField
        val CREATOR: Parcelable.Creator<CropAspectAsset> = object : Parcelable.Creator<CropAspectAsset> {
            override fun createFromParcel(source: Parcel): CropAspectAsset = CropAspectAsset(source)

            override fun newArray(size: Int): Array<CropAspectAsset?> = arrayOfNulls(size)
        }
    }
}
