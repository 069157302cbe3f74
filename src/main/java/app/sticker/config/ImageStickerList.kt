/*
 * Parcelable image sticker asset that also carries a list of sticker assets. The list is parceled
 * after the superclass's own fields. Equality and hashing look only at id, so two lists with the
 * same id but different stickers are equal.
 */
package app.sticker.config

import android.os.Parcel
import android.os.Parcelable
import parcel.StateCreator
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset as CategoryItem

class ImageStickerList : CategoryItem, EditableInputConnection {
  constructor(parcel: Parcel) : super(parcel) {
    // Read after super(parcel) consumes its fields, mirroring writeToParcel, which writes the
    // superclass first and the list last; swapping either order corrupts unparceling.
    stickers = parcel.readArrayList(CategoryItem::class.java.getClassLoader()) as ArrayList<out ImageStickerAsset>
  }

  val stickers: ArrayList<out ImageStickerAsset>

  override fun size(): Int = stickers.size

  override fun describeContents(): Int = 0

  override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    // Exact class match, so a subclass instance never equals this one.
    if (o == null || javaClass != o.javaClass) {
      return false
    }

    val that = o as ImageStickerList

    return id == that.id
  }

  override fun hashCode(): Int {
    // Only identifier is hashed, matching equals.
    return id.hashCode()
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeList(stickers)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<*> = StateCreator(25)
  }
}
