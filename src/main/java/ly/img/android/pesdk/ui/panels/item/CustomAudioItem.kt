/*
 * Describes a selectable list entry that records which CustomAudioFragment subclass it opens. The
 * Parcel constructor and writeToParcel use the same order: NamedItem's fields first, then the
 * serialized fragment class. CREATOR rebuilds items through ConfigCreator.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.custom.CustomAudioFragment
import panels.ConfigCreator

class CustomAudioItem : NamedItem {

  override fun getLayout(): Int = R.layout.imgly_list_item_customaudio

  @JvmField
  val fragmentClass: Class<out CustomAudioFragment>

  override fun isSelectable(): Boolean = true

  constructor(parcel: Parcel) : super(parcel) {
    @Suppress("UNCHECKED_CAST")
    fragmentClass = parcel.readSerializable() as Class<out CustomAudioFragment>
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeSerializable(fragmentClass)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CustomAudioItem> = ConfigCreator<CustomAudioItem>(23)
  }

}
