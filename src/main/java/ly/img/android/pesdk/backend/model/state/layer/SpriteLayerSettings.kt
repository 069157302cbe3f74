package ly.img.android.pesdk.backend.model.state.layer

import colormatrix.brightnessMatrix
import colormatrix.contrastMatrix
import colormatrix.saturationMatrix
import app.settings.SettingsBundle
import app.settings.SettingsDelegate
import app.settings.PropertyAccess
import android.graphics.Color
import android.graphics.ColorMatrix
import android.os.Parcel
import java.util.concurrent.atomic.AtomicBoolean
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings

/**
 * Base settings for sprite layers: position, rotation, color filter and timing.
 */
abstract class SpriteLayerSettings : AbsLayerSettings {

  /**
   * Creates default settings
   */
  constructor() : this(null)

  /**
   * A null parcel means the layer starts from the defaults declared below.
   */
  constructor(parcel: Parcel?) : super(parcel)

  /**
   * Position of the sprite on the X-axis in normalized coordinates.
   */
  var normalizedXValue: Double by SettingsDelegate(
    this, 0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /**
   * Position of the sprite on the Y-axis in normalized coordinates.
   */
  var normalizedYValue: Double by SettingsDelegate(
    this, 0.5, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /**
   * The rotation of the sprite in degrees.
   */
  var rotationValue: Float by SettingsDelegate(
    this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /**
   * This is used to determine if the initial position of the sprite was set.
   */
  var hasInitialPosition: Boolean by SettingsDelegate(
    this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf<String>(),
    null, null, null, null, null
  )

  /**
   * The color of the solid color, no solid color will be applied if 0 is set.
   */
  var solidColorValue: Int by SettingsDelegate(
    this, Color.TRANSPARENT, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /**
   * The color of the colorize color, no colorize color will be applied if 0 is set.
   */
  var colorizeColorValue: Int by SettingsDelegate(
    this, Color.TRANSPARENT, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /**
   * Holds the calculated color matrix that includes all color influencing values.
   */
  val colorMatrixValue: ColorMatrix by SettingsDelegate(
    this, ColorMatrix(), null, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /** This value holds the opacity for this sprite. */
  val opacityValue: Float by SettingsDelegate(
    this, 1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /** This value holds the contrast for this sprite. */
  val contrastValue: Float by SettingsDelegate(
    this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /** This value holds the brightness for this sprite. */
  val brightnessValue: Float by SettingsDelegate(
    this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /** This value holds the saturation for this sprite. */
  val saturationValue: Float by SettingsDelegate(
    this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /** This value holds the mirror status for this sprite. */
  var horizontalMirrored: Boolean by SettingsDelegate(
    this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
    null, null, null, null, null
  )

  /**
   * This property defines the start time of the sprite in a video.
   */
  var startTimeInNano: Long by SettingsDelegate(
    this, 0L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("SpriteLayer.START_TIME"),
    null, null, null, null, null
  )

  /**
   * This property defines the end time of the sprite in a video.
   * `-1` or `<=0` means that it is not set.
   */
  var endTimeInNanoValue: Long by SettingsDelegate(
    this, -1L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("SpriteLayer.END_TIME"),
    null, null, null, null, null
  )

  /** This is the dirty flag of the color matrix. */
  private val colorMatrixDirty = AtomicBoolean(true)

  /**
   * Returns a key namespaced for the concrete layer. onNotifyKeyChanged compares the result with
   * its input and sends it only when the two differ.
   */
  abstract fun prefixKey(name: String): String

  /**
   * Notifies the key and, if it differs, its prefixed form.
   */
  fun onNotifyKeyChanged(key: String) {
    // The plain key goes out first, then the prefixed one. A subclass whose prefix returns the key
    // unchanged gets one notification, not two.
    notifyPropertyChanged(key, false)
    val prefixedKey = prefixKey(key)
    if (prefixedKey != key) {
      notifyPropertyChanged(prefixedKey, false)
    }
  }

  /**
   * Marks the internal color matrix as outdated without generating a new one. The internal
   * color matrix will be generated on the next access.
   */
  fun markColorMatrixDirty() {
    // Only the flag is set here. The matrix is rebuilt on the next buildColorMatrix call.
    colorMatrixDirty.set(true)
  }

  /**
   * Returns the solid color, no solid color will be applied if 0 is set.
   */
  fun getSolidColor(): Int = solidColorValue

  /**
   * Returns the colorize color, no colorize color will be applied if 0 is set.
   */
  fun getColorizeColor(): Int = colorizeColorValue

  /**  Returns the end time in nano seconds for this sprite. */
  fun getEndTimeInNano(): Long = endTimeInNanoValue.takeIf { it > 0 }
    ?: 4611686018427387903L

  /**
   * Flips the sprite vertically
   */
  fun flipVertical() {
    // We flip the rotation so that the position will be corrected.
    rotationValue = (rotationValue + 180) % 360

    // Toggle the mirror state
    horizontalMirrored = !horizontalMirrored

    // Both rotation and mirroring changed, so listeners of the flip and of placement validity are
    // both notified.
    onNotifyKeyChanged("SpriteLayer.FLIP_VERTICAL")
    onNotifyKeyChanged("SpriteLayer.PLACEMENT_INVALID")
  }

  /**
   * Flips the sprite horizontally
   */
  fun flipHorizontal() {
    // Mirroring about the vertical axis turns a rotation r into -r.
    rotationValue = (360 - rotationValue) % 360

    // Toggle the mirror state
    horizontalMirrored = !horizontalMirrored

    onNotifyKeyChanged("SpriteLayer.FLIP_HORIZONTAL")
    onNotifyKeyChanged("SpriteLayer.PLACEMENT_INVALID")
  }

  /**
   * Rebuilds the color matrix if it is marked dirty and returns it.
   */
  fun buildColorMatrix(): ColorMatrix {
    // compareAndSet clears the flag and reports whether it was set in one atomic step, so each
    // dirty mark leads to a single rebuild. A mark set during a rebuild stays set, and the
    // following call rebuilds again.
    val dirty = colorMatrixDirty.compareAndSet(true, false)
    if (dirty) {
      // Every filter below is added with postConcat onto this one matrix. Without a reset to
      // identity, each rebuild would stack onto the previous result.
      colorMatrixValue.reset()

      // A nonzero solid color takes precedence, and colorize is ignored while it is set. The value
      // 0 (Color.TRANSPARENT) turns either option off.
      if (getSolidColor() != 0) {
        // RGB stays in the 0..255 range because it goes into the offset column. Alpha is divided
        // by 255 because it acts as a multiplier. For example, solid (255, 128, 0, 255) makes
        // every pixel (255, 128, 0) and keeps its own alpha.
        val red = (Color.red(getSolidColor())).toFloat()
        val green = (Color.green(getSolidColor())).toFloat()
        val blue = (Color.blue(getSolidColor())).toFloat()
        val alpha = (Color.alpha(getSolidColor())) / 255f

        ColorMatrix().let {
          // Remove saturation
          it.setSaturation(0f)
          // Add the color
          it.postConcat(
            ColorMatrix(
              floatArrayOf(
                0f, 0f, 0f, 0f, red, // R
                0f, 0f, 0f, 0f, green, // G
                0f, 0f, 0f, 0f, blue, // B
                0f, 0f, 0f, alpha, 0f  // A
              )
            )
          )

          // postConcat applies the given matrix after the existing one. The color step therefore
          // runs before the saturation, contrast and brightness steps that follow.
          colorMatrixValue.postConcat(it)
        }
      } else if (getColorizeColor() != 0) {
        // Colorize multiplies the grayscale value by channel factors in the range 0..1. With color
        // (255, 128, 0), gray 200 becomes about (200, 100, 0).
        val red = (Color.red(getColorizeColor())) / 255f
        val green = (Color.green(getColorizeColor())) / 255f
        val blue = (Color.blue(getColorizeColor())) / 255f
        val alpha = (Color.alpha(getColorizeColor())) / 255f

        ColorMatrix().let {
          // Remove saturation
          it.setSaturation(0f)
          // Add the color
          it.postConcat(
            ColorMatrix(
              floatArrayOf(
                red, 0f, 0f, 0f, 0f, // R
                0f, green, 0f, 0f, 0f, // G
                0f, 0f, blue, 0f, 0f, // B
                0f, 0f, 0f, alpha, 0f  // A
              )
            )
          )

          colorMatrixValue.postConcat(it)
        }
      }

      // Offset by 1 so that a saturation value of 0 leaves the color unchanged
      colorMatrixValue.postConcat(
        ColorMatrix().apply {
          // A saturationValue of -1 gives 0, which is full grayscale; 0.5 gives 1.5.
          setSaturation(saturationValue + 1f)
        }
      )
      colorMatrixValue.postConcat(contrastMatrix(contrastValue))
      colorMatrixValue.postConcat(brightnessMatrix(brightnessValue))
      colorMatrixValue.postConcat(saturationMatrix(opacityValue))

      // This is sent only when a rebuild happened, not on every call.
      onNotifyKeyChanged("SpriteLayer.COLOR_FILTER")
    }
    return colorMatrixValue
  }

  /**
   * A revert can restore color values without marking the matrix. Marking it here makes the next
   * buildColorMatrix call recompute it. The method is final so a subclass cannot drop this step.
   */
  final override fun revertState(saveState: SettingsBundle) {
    super.revertState(saveState)
    markColorMatrixDirty()
  }

  @Throws(CloneNotSupportedException::class)
  override fun clone(): Any {
    return super.clone()
  }

  companion object {
    /** The position settings under the compiled form's delegate names, with their property references. */
    @JvmField
    val normalizedXDelegate = PropertyAccess(SpriteLayerSettings::normalizedXValue)

    @JvmField
    val normalizedYDelegate = PropertyAccess(SpriteLayerSettings::normalizedYValue)

    @JvmField
    val positionInitializedDelegate = PropertyAccess(SpriteLayerSettings::hasInitialPosition)

    @JvmField
    val SPRITE_PROPERTIES = arrayOf<Any>(
      SpriteLayerSettings::normalizedXValue, SpriteLayerSettings::normalizedYValue,
      SpriteLayerSettings::rotationValue, SpriteLayerSettings::hasInitialPosition
    )
  }
}
