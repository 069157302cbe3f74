package tracker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * The handle frame of a text-design sticker: the rotated box around it, a padding handle in the
 * middle of its right edge and a transform handle at its bottom-right corner. The centre is in
 * image coordinates, the size on the screen; [transformation] maps image to screen coordinates.
 */
class TouchTracker {
  val transformation = Matrix()
  private val inverse = Matrix()
  @JvmField var rotation = 0f
  @JvmField var isInverted = false
  /** The padding handle's distance out from the edge, as a fraction of the box width. */
  @JvmField var scaleFactor = 0f
  private var centerX = 0f
  private var centerY = 0f
  private var width = 0f
  private var height = 0f
  private var color: Int? = null

  private val frame = TrackerElement()
  private val paddingHandle = TouchHandle(PADDING_HANDLE)
  private val transformHandle = TransformHandle()
  @JvmField val elements: List<TrackerElement> = listOf(frame, paddingHandle, transformHandle)

  private val point = FloatArray(2)
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2f }

  fun applyMatrix(matrix: Matrix) {
    transformation.set(matrix)
    transformation.invert(inverse)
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

  fun setColor(color: Int) {
    this.color = color
  }

  fun clearColor() {
    color = null
  }

  /** The screen point of the box's centre moved by (dx, dy) along its rotated axes. */
  private fun screenPoint(dx: Float, dy: Float): FloatArray {
    point[0] = centerX
    point[1] = centerY
    transformation.mapPoints(point)
    val radians = Math.toRadians(rotation.toDouble())
    val x = point[0] + (dx * cos(radians) - dy * sin(radians)).toFloat()
    val y = point[1] + (dx * sin(radians) + dy * cos(radians)).toFloat()
    point[0] = x
    point[1] = y
    return point
  }

  private fun updateHandles() {
    for ((handle, dx, dy) in listOf(
      Triple(paddingHandle, width / 2 * (1 + scaleFactor), 0f),
      Triple(transformHandle, width / 2, height / 2),
    )) {
      val p = screenPoint(dx, dy)
      inverse.mapPoints(handle.position, p)
    }
  }

  /** The handle within [HANDLE_RADIUS] of a screen point, the nearest first; null for none. */
  fun findHandleAt(screenPosition: FloatArray): TouchHandle? {
    updateHandles()
    var found: TouchHandle? = null
    var distance = HANDLE_RADIUS
    for (handle in arrayOf(paddingHandle, transformHandle)) {
      transformation.mapPoints(point, handle.position)
      val d = hypot(point[0] - screenPosition[0], point[1] - screenPosition[1])
      if (d <= distance) {
        distance = d
        found = handle
      }
    }
    return found
  }

  /** Draws the box and its handles on the screen canvas. */
  fun draw(canvas: Canvas) {
    updateHandles()
    paint.style = Paint.Style.STROKE
    paint.color = colorOf(frame)
    val corners = listOf(-1f to -1f, 1f to -1f, 1f to 1f, -1f to 1f).map { (sx, sy) ->
      screenPoint(sx * width / 2, sy * height / 2).copyOf()
    }
    for (i in corners.indices) {
      val a = corners[i]
      val b = corners[(i + 1) % corners.size]
      canvas.drawLine(a[0], a[1], b[0], b[1], paint)
    }
    paint.style = Paint.Style.FILL
    for (handle in arrayOf(paddingHandle, transformHandle)) {
      paint.color = colorOf(handle)
      transformation.mapPoints(point, handle.position)
      canvas.drawCircle(point[0], point[1], HANDLE_RADIUS / 2, paint)
    }
  }

  private fun colorOf(element: TrackerElement): Int = color?.takeIf { element.useInvertedColor } ?: -1

  companion object {
    const val PADDING_HANDLE = 1
    const val TRANSFORM_HANDLE = 2
    const val HANDLE_RADIUS = 24f
  }
}
