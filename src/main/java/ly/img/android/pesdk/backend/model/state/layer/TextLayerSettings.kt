package ly.img.android.pesdk.backend.model.state.layer

import ly.img.android.pesdk.backend.model.state.manager.getStateHandler
import editor.SettingsCreator
import app.settings.SettingsDelegate
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.sticker.config.TextStickerConfig
import ly.img.android.pesdk.backend.layer.TextLayerRenderer
import ly.img.android.pesdk.backend.layer.base.Layer
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import license.ToolFeature

open class TextLayerSettings : SpriteLayerSettings {

  private var stickerTextSizeValue: Double by SettingsDelegate(
    this, 0.05, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /**
   * This stays -1.0 until applyTransform computes a width.
   */
  private var stickerWidthValue: Double by SettingsDelegate(
    this, -1.0, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /**
   * The text sticker configuration used by the layer.
   */
  var stickerConfig: TextStickerConfig by SettingsDelegate(
    this, TextStickerConfig.NO_CONFIG, TextStickerConfig::class.java, RevertStrategy.CLONE_REVERT, true,
    arrayOf("TextLayerSettings.CONFIG"),
    null, null, null, null, null
  )

  @Keep
  constructor() : this(null as Parcel?)

  @Keep
  constructor(stickerConfig: TextStickerConfig) : this(null as Parcel?) {
    // The setter runs after the parcel constructor has set the defaults, so this replaces
    // NO_CONFIG.
    this.stickerConfig = stickerConfig
  }

  @Keep
  constructor(parcel: Parcel?) : super(parcel)

  final override fun isSelectable(): Boolean = true

  final override fun usesCanvas(): Boolean = false

  final override fun getCanvasMode(): Int? = 12

  final override fun getZoom(): Float = 1f

  final override val isToolEnabled: Boolean get() = hasFeature(ToolFeature.TEXT)

  final override fun createLayer(): Layer {
    val spriteSupported = TextLayerRenderer.isSpriteSupported
    return TextLayerRenderer(getStateHandler()!!, this)
  }

  final override fun prefixKey(name: String): String {
    return "TextLayerSettings.$name"
  }

  @Throws(CloneNotSupportedException::class)
  final override fun clone(): Any {
    return super.clone()
  }

  fun getStickerWidth(): Double = stickerWidthValue

  /** Sets the wrap width of the text, in the same normalized units that applyTransform stores. */
  fun setStickerWidth(width: Double) {
    stickerWidthValue = width
  }

  /** The normalized text size that applyTransform stored. */
  fun getStickerTextSize(): Double = stickerTextSizeValue

  /**
   * Initializes the current layer properties with external values.
   *
   * @param normalizedXPosition   position of the sticker on the X-axis in normalized coordinates
   * @param normalizedYPosition   position of the sticker on the Y-axis in normalized coordinates
   * @param normalizedStickerSize the requested text size, clamped to [MIN_TEXT_SIZE, MAX_SCALE_RATIO]
   * @param normalizedTextWidth   the text width belonging to the requested text size
   * @param rotation              the rotation of the sticker in degrees
   */
  fun applyTransform(
    normalizedXPosition: Double,
    normalizedYPosition: Double,
    normalizedStickerSize: Double,
    normalizedTextWidth: Double,
    rotation: Float
  ) {
    // Any call counts as an explicit placement, even when the values equal the defaults.
    hasInitialPosition = true

    normalizedXValue = normalizedXPosition
    normalizedYValue = normalizedYPosition
    rotationValue = rotation

    // Update the text size if it changed
    if (stickerTextSizeValue != normalizedStickerSize) {
      // For example, a request of 2.0 is stored as 1.5, and a request of 0.005 is stored as 0.01.
      stickerTextSizeValue = normalizedStickerSize.coerceIn(MIN_TEXT_SIZE, MAX_SCALE_RATIO)
      notifyPropertyChanged("TextLayerSettings.TEXT_SIZE", false)
    }

    // The width is scaled by the same factor as the clamped size. A request of 2.0 with width 0.8
    // stores size 1.5, a ratio of 0.75 and a width of 0.6. Without clamping the ratio is 1 and the
    // width is unchanged.
    val ratFake = (stickerTextSizeValue / normalizedStickerSize)
    stickerWidthValue = ratFake * normalizedTextWidth

    // These keys carry the same prefix that prefixKey adds to "SpriteLayer.*" names. Unlike
    // onNotifyKeyChanged, no unprefixed variant is sent here.
    notifyPropertyChanged("TextLayerSettings.SpriteLayer.POSITION", false)
    notifyPropertyChanged("TextLayerSettings.BOUNDING_BOX", false)
    notifyPropertyChanged("TextLayerSettings.SpriteLayer.PLACEMENT_INVALID", false)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TextLayerSettings> = SettingsCreator(26)

    /**
     * The minimal text size.
     */
    const val MIN_TEXT_SIZE = 0.01
    /**
     * The maximum scale ratio for the text.
     */
    const val MAX_SCALE_RATIO = 1.5
  }

}
