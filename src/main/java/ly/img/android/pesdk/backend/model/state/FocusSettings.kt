/*
 * Stores the focus tool's position, angle, radii, intensity and mode as delegated settings and
 * turns them into a drawing layer. Radii are stored relative to the image's shorter side. The
 * derived focusInnerRadius and focusOuterRadius clamp the raw values, and pixelWidth and
 * pixelHeight multiply those by the shorter side read from LoadState. The outer radius depends on
 * both the inner radius and intensity, so changing either can move it.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import editor.FocusType
import editor.SettingsCreator
import license.ToolFeature
import ly.img.android.pesdk.backend.layer.FocusLayer
import ly.img.android.pesdk.backend.layer.base.Layer
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import app.settings.SettingsDelegate

open class FocusSettings : AbsLayerSettings {

  constructor() : super()

  constructor(parcel: Parcel) : super(parcel)

  var focusAngle: Float by SettingsDelegate(
    this, 0.0F, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  var focusX: Double by SettingsDelegate(
    this, 0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  var focusY: Double by SettingsDelegate(
    this, 0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  /**
   * Raw stored values; readers should use focusInnerRadius and focusOuterRadius, which clamp them.
   */
  var focusInnerRadiusValue: Double by SettingsDelegate(
    this, 0.25, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  var focusOuterRadiusValue: Double by SettingsDelegate(
    this, 0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  var intensity: Float by SettingsDelegate(
    this, 0.5F, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("FocusSettings.INTENSITY"), null, null, null, null, null
  )

  var focusMode: FocusType by SettingsDelegate(
    this, FocusType.NO_FOCUS, FocusType::class.java, RevertStrategy.PRIMITIVE, true,
    arrayOf("FocusSettings.MODE"), null, null, null, null, null
  )

  /** The focus mode, under the name that the focus layer reads it by. */
  fun getFocusType(): FocusType = focusMode

  override val isToolEnabled get() = hasFeature(ToolFeature.FOCUS)

  // LAYERS
  override fun usesCanvas(): Boolean {
    return true
  }

  override fun getCanvasMode(): Int? = 0

  override fun createLayer(): Layer {
    // Needs settingsHandler to be set before this is called, because !! throws a
    // NullPointerException on null.
    return FocusLayer(settingsHandler!!)
  }


  val focusInnerRadius: Double
    get() {
      // Keeps the inner radius between MIN_INNER_RADIUS and 1.5: the default 0.25 passes unchanged
      // and 0.001 becomes 0.01.
      return focusInnerRadiusValue.coerceIn(MIN_INNER_RADIUS, 1.5)
    }

  // The outer radius never gets smaller than the inner radius plus an intensity based gap
  val focusOuterRadius: Double
    get() {
      // With inner radius 0.25 and intensity 0.5 the minimum is 0.25 + 0.025 = 0.275, so a stored
      // 0.2 returns 0.275, 0.5 returns 0.5 and 3.0 returns 2.5.
      val minimum = focusInnerRadius + intensity / 20
      val value = focusOuterRadiusValue
      return if (value < minimum) {
        minimum
      } else if (value > 2.5) {
        2.5
      } else {
        value
      }
    }

  /**
   * The focus area's size in pixels (FocusLayer's area): the inner and the outer radius, which are
   * stored relative to the image's shorter side, times that side.
   */
  val pixelWidth: Double
    get() = focusInnerRadius * minImageSide()

  val pixelHeight: Double
    get() = focusOuterRadius * minImageSide()

  private fun minImageSide(): Double {
    // A 1000×800 image gives 800 here, so the default inner radius of 0.25 yields a pixelWidth of
    // 200.
    val size = getStateModel(LoadState::class.java).imageSize
    return minOf(size.width, size.height).toDouble()
  }

  override fun clone(): Any {
    return super.clone()
  }

  companion object {
    const val MIN_INNER_RADIUS = 0.01

    @JvmField
    val CREATOR: Parcelable.Creator<FocusSettings> = SettingsCreator(11)
  }
}
