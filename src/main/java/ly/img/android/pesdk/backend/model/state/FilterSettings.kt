/*
 * Holds the chosen filter and its strength as delegate-backed settings, enabled only when the
 * filter license feature is present. The public filter and intensity properties forward to private
 * delegated fields, and intensity is clamped on write. After attaching to a state handler it
 * applies its state, and the Parcel constructor with CREATOR lets it be restored from a Parcel.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import editor.SettingsCreator
import app.filter.FilterBase
import license.ToolFeature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import app.settings.SettingsDelegate
import app.settings.StateHandler

open class FilterSettings : ImglySettings {

  constructor() : super()

  constructor(parcel: Parcel) : super(parcel)

  private var filterValue: FilterBase by SettingsDelegate(
    this, FilterBase.NONE, FilterBase::class.java, RevertStrategy.PRIMITIVE, true,
    arrayOf("FilterSettings.FILTER"), null, null, null, null, null
  )

  private var filterIntensityValue: Float by SettingsDelegate(
    this, 1.0F, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("FilterSettings.INTENSITY"), null, null, null, null, null
  )

  override val isToolEnabled get() = hasFeature(ToolFeature.FILTER)

  /**
   * The current applied filter instance.<br>
   * The default value is [FilterBase.NONE].
   *
   * @settings
   */
  var filter: FilterBase
    get() = filterValue
    set(value) {
      filterValue = value
    }

  /**
   * Defines how strong the effect of the filter applies.<br> Where 1.0 means
   * full strength and 0.0 means no strength.<br> Default value is 1.0
   *
   * @settings
   */
  var intensity: Float
    get() = filterIntensityValue
    set(value) {
      // Out-of-range input is clamped rather than rejected: 1.3 is stored as 1.0 and -0.2 as 0.0.
      filterIntensityValue = value.coerceIn(0.0F, 1.0F)
    }

  override fun onAttach(stateHandler: StateHandler) {
    super.onAttach(stateHandler)
    // Runs after super.onAttach, so the handler is attached before the state is applied.
    applyState()
  }

  override fun clone(): Any {
    return super.clone()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FilterSettings> = SettingsCreator(10)
  }
}
