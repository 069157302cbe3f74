package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import editor.SettingsCreator
import exif.ExifData
import exif.ExifDataImpl
import java.util.HashMap
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import app.settings.SettingsDelegate

open class PhotoEditorSaveSettings(parcel: Parcel? = null) : SaveSettings(parcel) {

  val exifData: ExifData by SettingsDelegate(
    this,
    ExifDataImpl().apply {
      // The default is built for each instance with its own empty attribute map, so instances do
      // not share one map.
      this.attributes = HashMap()
    },
    ExifData::class.java, RevertStrategy.NONE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  /**
   * You can change the JPEG export quality
   *
   * The default is 80
   *
   * @settings
   */
  open var jpegQuality: Int by SettingsDelegate(
    this, 80, Int::class.javaObjectType, RevertStrategy.NONE, true,
    arrayOf("AbstractSaveSettings.JPEG_QUALITY"), null, null, null, null, null
  )

  /** The JPEG quality, under the name that the configuration's export sets it by. */
  var quality: Int
    get() = jpegQuality
    set(value) {
      jpegQuality = value
    }

  override fun clone(): Any {
    return super.clone()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PhotoEditorSaveSettings> = SettingsCreator(17)
  }
}
