/*
 * Describes a selectable sticker-category entry that opens a CustomStickersFragment subclass,
 * which is GiphyFragment when the item is built from a name and an image source. The parent's
 * fields are parcelled first and the fragment class after them, in the order the Parcel
 * constructor reads them back.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import giphy.GiphyFragment
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.sticker.custom.CustomStickersFragment
import panels.ConfigCreator

open class GiphyStickerCategoryItem : NamedItem {

  final override fun getLayout(): Int = R.layout.imgly_list_item_custom_image_source
  @JvmField
  val fragmentClass: Class<out CustomStickersFragment>

  final override fun isSelectable(): Boolean = true

  /**
   * Always picks GiphyFragment; only an item rebuilt from a parcel can hold another class.
   */
  constructor(name: String?, source: ImageSource?) : super("imgly_sticker_category_giphy", name, source) {
    fragmentClass = GiphyFragment::class.java
  }

  constructor(parcel: Parcel) : super(parcel) {
    @Suppress("UNCHECKED_CAST")
    fragmentClass = parcel.readSerializable() as Class<out CustomStickersFragment>
  }

  /**
   * Final, so subclasses keep this parcel layout.
   */
  final override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeSerializable(fragmentClass)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GiphyStickerCategoryItem> = ConfigCreator<GiphyStickerCategoryItem>(24)
  }

}
