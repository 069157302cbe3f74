package text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import app.matrix.FloatRect

/**
 * The laid-out lines of a [TextMeasure], drawn with their own paint; [rect] holds the bounds of the
 * last layout, with the top-left at 0, 0.
 */
class TextDrawable(private val measure: TextMeasure) {
  @JvmField
  val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

  @JvmField
  val rect = FloatRect()

  internal val lines = ArrayList<String>()

  /** Lays the text out again if it changed since the last layout. */
  fun prepare() {
    measure.layoutIfNeeded()
  }

  /** A pooled copy of the bounds; the caller recycles it. */
  fun obtainBounds(): FloatRect = FloatRect.obtain().also { it.set(rect) }

  /** Draws the lines inside the bounds, aligned by the paint's alignment; clip limits them to the bounds. */
  fun draw(canvas: Canvas, clip: Boolean) {
    val metrics = paint.fontMetrics
    val lineHeight = metrics.bottom - metrics.top
    val x = when (paint.textAlign) {
      Paint.Align.CENTER -> rect.centerX()
      Paint.Align.RIGHT -> rect.right
      else -> rect.left
    }
    canvas.save()
    if (clip) canvas.clipRect(rect)
    var baseline = rect.top - metrics.top
    for (line in lines) {
      canvas.drawText(line, x, baseline, paint)
      baseline += lineHeight
    }
    canvas.restore()
  }
}
