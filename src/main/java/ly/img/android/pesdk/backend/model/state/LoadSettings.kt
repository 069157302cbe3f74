/*
 * Holds the source Uri of the image to process. It reports itself as not editable, and the source
 * stays null until it is set.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import editor.SettingsCreator
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import app.settings.SettingsDelegate
import app.sdk.helpers.SdkUtils

open class LoadSettings : ImglySettings {

  constructor() : super()

  constructor(parcel: Parcel) : super(parcel)

  override val isEditable: Boolean
    get() = false

  /**
   * Source of the image to process.
   */
  var source: Uri? by SettingsDelegate<Uri?>(
    this, null, Uri::class.java, RevertStrategy.PRIMITIVE, false,
    arrayOf("LoadSettings.SOURCE"), null, null, null, null, null
  )

  override fun clone(): Any {
    return super.clone()
  }

  companion object {
    /**
     * A single SdkUtils instance shared by the whole class, created when the companion object is
     * first loaded.
     */
    val sdkUtils = SdkUtils()

    /**
     * The static creator that Parcelable requires to rebuild this class from a Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LoadSettings> = SettingsCreator(15)
  }
}
