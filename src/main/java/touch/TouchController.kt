package touch

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * The touch handles of a rotated box in stage coordinates: a width handle in the middle of the left
 * and of the right edge. [transformation] maps stage to screen coordinates; touches and drawing
 * are on the screen.
 */
class TouchController {
  val transformation = Matrix()
  private var centerX = 0f
  private var centerY = 0f
  private var width = 0f
  private var height = 0f
  var rotation = 0f

  private val leftHandle = TouchDragPoint(WIDTH_HANDLE)
  private val rightHandle = TouchDragPoint(WIDTH_HANDLE)
  private val point = FloatArray(2)
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = -1 }

  fun setTransformation(matrix: Matrix) {
    transformation.set(matrix)
  }

  fun setCenterX(x: Float) {
    centerX = x
  }

  fun setCenterY(y: Float) {
    centerY = y
  }

  fun setSize(width: Float, height: Float) {
    this.width = width
    this.height = height
  }

  private fun updateHandles() {
    val radians = Math.toRadians(rotation.toDouble())
    val dx = (cos(radians) * width / 2).toFloat()
    val dy = (sin(radians) * width / 2).toFloat()
    leftHandle.position[0] = centerX - dx
    leftHandle.position[1] = centerY - dy
    rightHandle.position[0] = centerX + dx
    rightHandle.position[1] = centerY + dy
  }

  private fun toScreen(stage: FloatArray): FloatArray {
    point[0] = stage[0]
    point[1] = stage[1]
    transformation.mapPoints(point)
    return point
  }

  /**
   * The width handle under a screen point, within [HANDLE_RADIUS], else null: a touch on the box
   * itself is no handle, so the layer moves the sprite with it.
   */
  fun findHandle(screenPoint: FloatArray): TouchDragPoint? {
    updateHandles()
    for (handle in arrayOf(leftHandle, rightHandle)) {
      val p = toScreen(handle.position)
      if (hypot(p[0] - screenPoint[0], p[1] - screenPoint[1]) <= HANDLE_RADIUS) return handle
    }
    return null
  }

  /** Draws the width handles as dots on the screen canvas. */
  fun draw(canvas: Canvas) {
    updateHandles()
    for (handle in arrayOf(leftHandle, rightHandle)) {
      val p = toScreen(handle.position)
      canvas.drawCircle(p[0], p[1], HANDLE_RADIUS / 2, paint)
    }
  }

  companion object {
    const val WIDTH_HANDLE = 1
    const val HANDLE_RADIUS = 24f
  }
}
