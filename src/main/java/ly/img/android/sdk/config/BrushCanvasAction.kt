/*
 * Maps the brush-canvas actions to and from lowercase config strings, with IOException thrown for
 * any string that is not one of the four names.
 */
package ly.img.android.sdk.config

import java.io.IOException

enum class BrushCanvasAction {
  BRINGTOFRONT,

  DELETE,

  REDO,

  UNDO;

  fun toValue(): String = when(this) {
    BRINGTOFRONT -> "bringtofront"
    DELETE -> "delete"
    REDO -> "redo"
    UNDO -> "undo"
  }

  companion object {
    @JvmStatic
    @Throws(IOException::class)
    fun forValue(value: String): BrushCanvasAction = when(value) {
      "bringtofront" -> BRINGTOFRONT
      "delete" -> DELETE
      "redo" -> REDO
      "undo" -> UNDO
      else -> throw IOException("Cannot deserialize BrushCanvasAction")
    }
  }
}
