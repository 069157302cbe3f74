/*
 * Represents one crop-aspect list entry that stands for several ListItems, with currentIndex
 * choosing which one answers getKey, getName and toTask. The base ListItem is built with the first
 * item's key, and lazyDelegate keeps that first key however the index moves. Parcelling writes the
 * list and then the index, matching the order the Parcel constructor reads them.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import app.sticker.config.AssetBase
import ly.img.android.pesdk.backend.model.config.CropAspectAsset as StickerInfo
import app.thumbnail.ThumbnailRequest
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.panels.ItemParcels
import ly.img.android.pesdk.ui.viewholder.CropViewHolder

class ToggleAspectItem : ListItem, ItemMarker {

  /**
   * Must stay in the range 0 until items.size, because getKey, getName and toTask index items with
   * it directly.
   */
  @JvmField
  var currentIndex = 0

  @JvmField
  val lazyDelegate = lazy { items.first().getKey() }

  /** Each toggled item's id to its index in items: the list indexes this item under every one of them. */
  @JvmField
  val idIndexMapLazy = lazy { HashMap<String, Int>().apply { items.forEachIndexed { index, item -> put(item.getKey(), index) } } }

  override fun getKey(): String = items[currentIndex].getKey()

  override fun getLayout(): Int = R.layout.imgly_list_item_cropaspect

  override fun getName(): String? = items[currentIndex].getName()

  @JvmField
  val items: List<ListItem>

  /**
   * Needs at least one item: an empty call fails on listItems[0].
   */
  constructor(vararg listItems: ListItem) : super(listItems[0].getKey(), null, null) {
    items = listItems.toList()
  }

  constructor(parcel: Parcel) : super(parcel) {
    items = ItemParcels.readList(parcel, ListItem::class.java.classLoader)
    currentIndex = parcel.readInt()
  }

  /**
   * Acts only when the current item has no name, deriving one from its task; for example, width 4
   * and height 3 give "4 : 3". The value returned is the base name, not the current item's name.
   */
  override fun resolveName(cropAspectMap: ThumbnailRequest): String? {
    if (getName() == null) {
      val config = toTask(cropAspectMap) as StickerInfo?
      if (config != null) {
        setName("${config.width} : ${config.height}")
      }
    }
    return super.getName()
  }

  override fun getViewHolderClass() = CropViewHolder::class.java

  override fun isSelectable(): Boolean = true

  override fun toTask(thumbnailRequest: ThumbnailRequest): AssetBase? {
    return items[currentIndex].toTask(thumbnailRequest)
  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false
    if (!super.equals(other)) return false
    other as ToggleAspectItem
    if (items != other.items) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + items.hashCode()
    return result
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeList(items)
    dest.writeInt(currentIndex)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR = ItemCreator()
  }
}
