/*
 * Maps the three brush actions to and from lowercase config strings; an unknown string throws
 * IOException.
 */
package ly.img.android.sdk.config

import java.io.IOException

enum class BrushAction {
  COLOR,

  HARDNESS,

  SIZE;

  fun toValue(): String = when(this) {
    COLOR -> "color"
    HARDNESS -> "hardness"
    SIZE -> "size"
  }

  companion object {
    /**
     * For example, "size" gives SIZE, while "Size" throws.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun forValue(value: String): BrushAction = when(value) {
      "color" -> COLOR
      "hardness" -> HARDNESS
      "size" -> SIZE
      else -> throw IOException("Cannot deserialize BrushAction")
    }
  }
}
