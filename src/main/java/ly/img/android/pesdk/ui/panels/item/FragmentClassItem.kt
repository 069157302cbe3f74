/*
 * Parcelable item that adds a DialogFragment class to the ImageSourceItem fields.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.DialogFragment

class FragmentClassItem : ImageSourceItem {
  val fragmentClass: Class<out DialogFragment>

  @Suppress("UNCHECKED_CAST")
  constructor(parcel: Parcel) : super(parcel) {
    // Read after the base fields, matching writeToParcel, which writes the class last.
    fragmentClass = parcel.readSerializable() as Class<out DialogFragment>
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeSerializable(fragmentClass)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FragmentClassItem> = ItemCreator2(4)
  }
}
