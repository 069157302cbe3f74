/*
 * Stores the chosen frame, its scale and its opacity as delegated settings and supplies the frame
 * drawing layer, zoomed by ZOOM. Setting frameConfig is the one place with side effects: a
 * nine-patch frame also sets frameScale, and an existing FrameLayer is told to refresh. After
 * attaching to a state handler the settings apply their state.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import asset.NinePatchAsset
import config.FrameConfig
import editor.SettingsCreator
import license.ToolFeature
import ly.img.android.pesdk.backend.layer.FrameLayer
import ly.img.android.pesdk.backend.layer.base.Layer
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import app.settings.SettingsDelegate
import app.settings.StateHandler

open class FrameSettings : AbsLayerSettings {

  constructor() : super()

  constructor(parcel: Parcel) : super(parcel)

  private var frameConfigValue: FrameConfig by SettingsDelegate(
    this, FrameConfig.ZERO_FRAME, FrameConfig::class.java, RevertStrategy.PRIMITIVE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  /**
   * Read-only from outside with a default of -1; hashCode returns it directly.
   */
  val groupId: Int by SettingsDelegate(
    this, -1, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  /**
   * Defaults to 0.0 and is overwritten with the asset's relativeScale whenever a nine-patch frame
   * is chosen.
   */
  var frameScale: Float by SettingsDelegate(
    this, 0.0F, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("FrameSettings.FRAME_SCALE"), null, null, null, null, null
  )

  var frameOpacity: Float by SettingsDelegate(
    this, 1.0F, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("FrameSettings.FRAME_OPACITY"), null, null, null, null, null
  )

  override val isToolEnabled: Boolean get() = hasFeature(ToolFeature.FRAME)

  // LAYER
  override fun usesCanvas(): Boolean {
    return true
  }

  override fun getZoom(): Float {
      return ZOOM
    }

  override fun createLayer(): Layer {
    return FrameLayer(settingsHandler, this)
  }

  override fun getCanvasMode(): Int? = 0

  /**
   * The chosen frame. A nine-patch frame brings its scale relative to the image; the frame layer
   * loads the new frame.
   */
  var frameConfig: FrameConfig
    get() = frameConfigValue
    set(value) {
      frameConfigValue = value
      // The scale is set before the refresh, so the layer reads the new scale together with the
      // new frame. Other frame types leave frameScale as it was, and the safe cast skips the
      // refresh when no FrameLayer exists yet.
      if (value is NinePatchAsset) frameScale = value.relativeScale
      (layer as? FrameLayer)?.refreshFrame()
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    return true
  }

  override fun hashCode(): Int {
    return groupId
  }

  override fun onAttach(stateHandler: StateHandler) {
    super.onAttach(stateHandler)
    // Applied only after super.onAttach has attached the handler.
    applyState()
  }

  override fun clone(): Any {
    return super.clone()
  }

  companion object {
    const val ZOOM = 1.1F

    @JvmField
    val CREATOR: Parcelable.Creator<FrameSettings> = SettingsCreator(12)
  }
}
