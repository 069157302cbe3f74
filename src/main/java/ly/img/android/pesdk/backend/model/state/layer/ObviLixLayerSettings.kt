package ly.img.android.pesdk.backend.model.state.layer

import ly.img.android.pesdk.backend.model.state.manager.getStateHandler
import editor.SettingsCreator
import app.settings.SettingsDelegate
import app.settings.PropertyAccess
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.obvilix.fonts.TextLayout
import ly.img.android.pesdk.backend.layer.base.Layer
import ly.img.android.pesdk.backend.layer.ObviLixStickerLayer
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import license.ToolFeature

open class ObviLixLayerSettings : SpriteLayerSettings {

  var sizeValue: Double by SettingsDelegate(
    this, 0.75, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  var padding: Double by SettingsDelegate(
    this, 0.1, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ObviLixLayerSettings.PADDING"),
    null, null, null, null, null
  )

  /** Second names, as the text design layer reads them. */
  fun getNormalizedXValue2(): Double = normalizedXValue
  fun getNormalizedYValue2(): Double = normalizedYValue
  fun getRotationValue2(): Float = rotationValue
  fun isObviLixInverted2(): Boolean = isObviLixInverted
  fun getColor2(): Int = color
  fun isHorizontalMirrored2(): Boolean = horizontalMirrored

  var isObviLixInverted: Boolean by SettingsDelegate(
    this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /**
   * The text design configuration used by the layer.
   */
  var stickerConfigValue: TextLayout? by SettingsDelegate(
    this, null, TextLayout::class.java, RevertStrategy.CLONE_REVERT, true, arrayOf<String>(),
    null, null, null, null, null
  )

  var text: String? by SettingsDelegate(
    this, "", String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /**
   * The default is read once, when the instance is built, so layers created at different moments
   * get different seeds.
   */
  var seed: Long by SettingsDelegate(
    this, System.nanoTime(), Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  var color: Int by SettingsDelegate(
    this, Color.WHITE, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("ObviLixLayerSettings.COLOR"),
    null, null, null, null, null
  )

  /**
   * This is a plain field, not a delegated setting, so it is not part of the saved or reverted
   * state. The value -1.0 means no size has been recorded yet.
   */
  @JvmField
  var lastSizeValue: Double = -1.0

  @Keep
  constructor() : this(null as Parcel?)

  @Keep
  constructor(stickerConfig: TextLayout) : this(null as Parcel?) {
    // The delegates are initialized by the parcel constructor first, so this assignment overrides
    // the null default.
    this.stickerConfigValue = stickerConfig
  }

  @Keep
  constructor(parcel: Parcel?) : super(parcel)

  final override fun isSelectable(): Boolean = true

  final override fun usesCanvas(): Boolean = false

  final override fun getCanvasMode(): Int? = 12

  final override fun getZoom(): Float = 1f

  /**
   * This reports false unless the text design feature is enabled.
   */
  final override val isToolEnabled: Boolean get() = hasFeature(ToolFeature.TEXT_DESIGN)

  final override fun createLayer(): Layer {
    // The settings must be attached to a state handler, or the !! throws.
    return ObviLixStickerLayer(getStateHandler()!!, this)
  }

  final override fun prefixKey(name: String): String {
    // For example, "SpriteLayer.COLOR_FILTER" becomes
    // "ObviLixLayerSettings.SpriteLayer.COLOR_FILTER".
    return "ObviLixLayerSettings.$name"
  }

  @Throws(CloneNotSupportedException::class)
  final override fun clone(): Any {
    return super.clone()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ObviLixLayerSettings> = SettingsCreator(25)

    /**
     * Min and Max size the text design layer can have.
     */
    const val MIN_SCALE = 0.05
    const val MAX_SCALE = 2.5

    /** The size and padding under the compiled form's delegate names, with their property references. */
    @JvmField
    val sizeValueDelegate = PropertyAccess(ObviLixLayerSettings::sizeValue)

    @JvmField
    val paddingDelegate = PropertyAccess(ObviLixLayerSettings::padding)

    @JvmField
    val TEXT_DESIGN_PROPERTIES = arrayOf<Any>(ObviLixLayerSettings::sizeValue, ObviLixLayerSettings::padding)

    /** The inversion, the design and the seed under the delegate names that the options panel's Java click handler sets them by. */
    @JvmField
    val invertDelegate = PropertyAccess(ObviLixLayerSettings::isObviLixInverted)

    @JvmField
    val configDelegate = PropertyAccess(ObviLixLayerSettings::stickerConfigValue)

    @JvmField
    val seedDelegate = PropertyAccess(ObviLixLayerSettings::seed)

    /** The delegated properties in declaration order, as the Java callers index them (inversion 2, design 3, seed 5). */
    @JvmField
    val delegatedProperties = arrayOf<Any>(
      ObviLixLayerSettings::sizeValue, ObviLixLayerSettings::padding, ObviLixLayerSettings::isObviLixInverted,
      ObviLixLayerSettings::stickerConfigValue, ObviLixLayerSettings::text, ObviLixLayerSettings::seed
    )
  }

  /** The layer's design, as the options panel reads it. */
  fun getStickerConfig(): TextLayout? = stickerConfigValue

}
