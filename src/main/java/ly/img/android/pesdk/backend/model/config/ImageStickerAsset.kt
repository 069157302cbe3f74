package ly.img.android.pesdk.backend.model.config

import android.os.Parcel
import android.os.Parcelable
import app.sticker.config.AssetBase
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * An image sticker: its image and its sticker type; a sticker that is a variant of a sticker list
 * names the list by [parentId].
 */
open class ImageStickerAsset : AssetBase {
    override val configType: Class<ImageStickerAsset> = ImageStickerAsset::class.java

    val imageSource: ImageSource?
    val stickerType: Int
    var parentId: String? = null

    constructor(id: String, imageSource: ImageSource, stickerType: Int) : super(id) {
        this.imageSource = imageSource
        this.stickerType = stickerType
    }

    constructor(parcel: Parcel) : super(parcel) {
        imageSource = parcel.readParcelable(ImageSource::class.java.classLoader)
        stickerType = parcel.readInt()
        parentId = parcel.readString()
    }

    /** The number of variants: a sticker list's entries, 1 for a single sticker. */
    fun count(): Int = (this as? app.sticker.config.EditableInputConnection)?.size() ?: 1

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(imageSource, flags)
        dest.writeInt(stickerType)
        dest.writeString(parentId)
    }

    companion object {
        const val DEFAULT_TYPE = 1

        @JvmField
        val CREATOR: Parcelable.Creator<ImageStickerAsset> = object : Parcelable.Creator<ImageStickerAsset> {
            override fun createFromParcel(source: Parcel): ImageStickerAsset = ImageStickerAsset(source)

            override fun newArray(size: Int): Array<ImageStickerAsset?> = arrayOfNulls(size)
        }
    }
}
