/*
 * One Parcelable.Creator class serves several unrelated types, chosen by the type code given at
 * construction. newArray and createFromParcel branch on the same codes, and any code without its
 * own branch falls back to IntParcelable, which reads a single int.
 */
package ly.img.android.pesdk.ui.widgets

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import app.editor2.EditorResult
import app.editor2.ErrorState2
import app.editor2.IdleState
import app.editor2.LoadingState2
import app.editor2.SuccessState
import java.io.File
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.widgets.VideoComposerView.VideoAddItem
import ly.img.android.pesdk.ui.widgets.VideoComposerView.VideoItem
import ly.img.android.pesdk.utils.BlendedImage
import ly.img.android.pesdk.utils.ColorItemList
import ly.img.android.pesdk_mobile_ui_sprite_duration.model.state.UiConfigSpriteDuration
import parcels.IntParcelable

class TypedParcelableCreator(val type: Int) : Parcelable.Creator<Any> {
  override fun newArray(size: Int): Array<Any?> {
    @Suppress("UNCHECKED_CAST")
    return when (type) {
      0 -> arrayOfNulls<VideoAddItem>(size)
      1 -> arrayOfNulls<VideoItem>(size)
      2 -> arrayOfNulls<BlendedImage>(size)
      3 -> arrayOfNulls<ColorItemList>(size)
      4 -> arrayOfNulls<UiConfigSpriteDuration>(size)
      5 -> arrayOfNulls<EditorResult>(size)
      else -> arrayOfNulls<IntParcelable>(size)
    } as Array<Any?>
  }

  override fun createFromParcel(parcel: Parcel): Any {
    return when (type) {
      // Reads nothing from the parcel.
      0 -> VideoAddItem()
      1 -> throw NotImplementedError()
      2 -> {
        // A new Paint is created; the overlay is read before the base, in the writer's order.
        val image = BlendedImage()
        image.paint = Paint()
        image.overlay = parcel.readParcelable(ImageSource::class.java.classLoader)
        image.base = parcel.readParcelable(ImageSource::class.java.classLoader)
        image
      }
      // ColorItemList and UiConfigSpriteDuration read their own fields from the parcel.
      3 -> ColorItemList(parcel)
      4 -> UiConfigSpriteDuration(parcel)
      5 -> {
        // A leading tag picks the state; for example, tag 0 followed by 0.5f yields
        // LoadingState2(0.5f). Tags 2 and 3 return shared instances and read nothing more.
        val type = parcel.readInt()

        when (type) {
          0 -> LoadingState2(parcel.readFloat())
          // A null string makes !! throw.
          1 -> SuccessState(parcel.readSerializable() as File, parcel.readString()!!)
          2 -> ErrorState2.instance
          3 -> IdleState.instance
          else -> throw IllegalArgumentException("Unknown type: ${type}")
        }
      }
      else -> IntParcelable(parcel.readInt())
    }
  }

}
