/*
 * Stores the overlay asset, blend mode and intensity as delegated settings and supplies an
 * OverlayLayer that draws them. The overlay and blend-mode delegates are kept as separate fields
 * so Java callers can reach the delegate objects, and delegatedProperties lists the matching
 * properties. Every intensity write, including one made through setOpacity, is clamped to the
 * range 0 to 1.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import app.scene.assets.BlendMode2
import app.sticker.config.OverlayConfig
import editor.SettingsCreator
import license.ToolFeature
import ly.img.android.pesdk.backend.layer.OverlayLayer
import ly.img.android.pesdk.backend.layer.base.Layer
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import app.settings.SettingsDelegate

open class OverlaySettings(parcel: Parcel? = null) : AbsLayerSettings(parcel) {

  /**
   * Kept as a named field rather than an anonymous by-delegate, so the delegate object itself
   * stays reachable from outside the property.
   */
  @JvmField internal val overlayConfigDelegate = SettingsDelegate(
    this, OverlayConfig.NONE, OverlayConfig::class.java, RevertStrategy.PRIMITIVE, true,
    arrayOf("OverlaySettings.BACKDROP"), null, null, null, null, null
  )
  var overlayAsset: OverlayConfig by overlayConfigDelegate

  @JvmField internal val blendModeDelegate = SettingsDelegate(
    this, BlendMode2.NORMAL, BlendMode2::class.java, RevertStrategy.PRIMITIVE, true,
    arrayOf("OverlaySettings.BLEND_MODE"), null, null, null, null, null
  )
  var blendMode: BlendMode2 by blendModeDelegate

  /**
   * Private backing value; within this class the only path in is the public intensity setter,
   * which clamps it.
   */
  private var overlayIntensity: Float by SettingsDelegate(
    this, 0.5F, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("OverlaySettings.INTENSITY"), null, null, null, null, null
  )

  override val isToolEnabled: Boolean
    get() = hasFeature(ToolFeature.OVERLAY)

  // LAYER
  override fun usesCanvas(): Boolean {
    return true
  }

  /**
   * Unlike the focus and frame settings, which return 0, this returns the editor's default canvas
   * mode.
   */
  override fun getCanvasMode(): Int? = EditorShowState.defaultCanvasMode
  override fun getZoom(): Float = 1F


  override fun createLayer(): Layer {
    return OverlayLayer(settingsHandler, this)
  }

  /**
   * Intensity of the overlay. This value is kept between 0.0 and 1.0.
   */
  var intensity: Float
    get() = overlayIntensity
    set(value) {
      // Clamps without throwing: 1.4 is stored as 1.0, -0.3 as 0.0, and 0.7 is kept unchanged.
      overlayIntensity = if (value < 0F) {
        0F
      } else if (value > 1F) {
        1F
      } else {
        value
      }
    }

  override fun clone(): Any {
    return super.clone()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OverlaySettings> = SettingsCreator(16)

    /** The overlay and the blend mode, as the delegates' Java callers name them (OverlayItemClickListener). */
    @JvmField
    val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(OverlaySettings::overlayAsset, OverlaySettings::blendMode)
  }

  /** The overlay asset and the intensity under the names that the overlay panel's Java click handler calls. */
  fun getOverlayConfig(): OverlayConfig = overlayAsset

  fun getOpacity(): Float = intensity

  fun setOpacity(opacity: Float) {
    // Routed through intensity so that opacity gets the same clamping.
    intensity = opacity
  }
}
