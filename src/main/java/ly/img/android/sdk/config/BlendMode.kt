/*
 * Lists blend modes and maps each one to a lowercase config string and to the matching BlendMode2
 * value. forValue and toValue are inverses over the nine names.
 */
package ly.img.android.sdk.config

import app.scene.assets.BlendMode2
import java.io.IOException

enum class BlendMode {
  COLORBURN,

  DARKEN,

  HARDLIGHT,

  LIGHTEN,

  MULTIPLY,

  NORMAL,

  OVERLAY,

  SCREEN,

  SOFTLIGHT;

  /**
   * Each constant gets its own lazy holder, so the BlendMode2 value is resolved on the first read
   * of native and cached after that.
   */
  private val nativeDelegate = kotlin.lazy {
    when(this) {
      COLORBURN -> BlendMode2.COLOR_BURN
      DARKEN -> BlendMode2.DARKEN
      HARDLIGHT -> BlendMode2.HARD_LIGHT
      LIGHTEN -> BlendMode2.LIGHTEN
      MULTIPLY -> BlendMode2.MULTIPLY
      NORMAL -> BlendMode2.NORMAL
      OVERLAY -> BlendMode2.OVERLAY
      SCREEN -> BlendMode2.SCREEN
      SOFTLIGHT -> BlendMode2.SOFT_LIGHT
    }
  }

  val native: BlendMode2 by nativeDelegate

  /**
   * The strings drop the underscores used in the BlendMode2 names; COLORBURN, for example, is
   * written as "colorburn".
   */
  fun toValue(): String = when(this) {
    COLORBURN -> "colorburn"
    DARKEN -> "darken"
    HARDLIGHT -> "hardlight"
    LIGHTEN -> "lighten"
    MULTIPLY -> "multiply"
    NORMAL -> "normal"
    OVERLAY -> "overlay"
    SCREEN -> "screen"
    SOFTLIGHT -> "softlight"
  }

  companion object {
    /**
     * Exact, case-sensitive matching; any string not written by toValue throws IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun forValue(value: String): BlendMode = when(value) {
      "colorburn" -> COLORBURN
      "darken" -> DARKEN
      "hardlight" -> HARDLIGHT
      "lighten" -> LIGHTEN
      "multiply" -> MULTIPLY
      "normal" -> NORMAL
      "overlay" -> OVERLAY
      "screen" -> SCREEN
      "softlight" -> SOFTLIGHT
      else -> throw IOException("Cannot deserialize BlendMode")
    }
  }
}
