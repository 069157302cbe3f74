package text

import android.graphics.Paint
import android.text.TextPaint
import app.matrix.FloatRect
import kotlin.math.ceil
import kotlin.math.max

/**
 * Breaks a text into lines no wider than [maxTextWidth] (at word gaps where one falls inside the
 * width, else inside a word) and measures them with [paint]; the lines and their bounds go to
 * [bounds], which draws them.
 */
class TextMeasure {
  /** Measures in text units: a text size of 1000, which the renderer scales by stageScale / 1000. */
  var paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 1000f }

  var fontMetrics: Paint.FontMetrics? = null

  var mathematicalText: String = ""
    set(value) {
      field = value
      dirty = true
    }

  /** The wrap width in text units; 0 or less wraps at explicit line breaks only. */
  var maxTextWidth: Int = 0
    set(value) {
      field = value
      dirty = true
    }

  val bounds = TextDrawable(this)

  private var dirty = true

  /** The width of the widest explicit line, unwrapped. */
  val naturalWidth: Int
    get() = ceil(mathematicalText.split('\n').maxOf { paint.measureText(it) }).toInt()

  /** Marks the layout stale after a paint change; rebuild lays it out at once. */
  fun setCharacterSpacing(rebuild: Boolean) {
    dirty = true
    if (rebuild) layout()
  }

  /** Hands the measuring paint's typeface, size and alignment to the drawable's paint. */
  fun generatePaint() {
    val color = bounds.paint.color
    bounds.paint.set(paint)
    bounds.paint.color = color
  }

  internal fun layoutIfNeeded() {
    if (dirty) layout()
  }

  fun layout() {
    val lines = bounds.lines
    lines.clear()
    var width = 0f
    for (paragraph in mathematicalText.split('\n')) {
      var rest = paragraph
      do {
        var count = if (maxTextWidth > 0) paint.breakText(rest, true, maxTextWidth.toFloat(), null) else rest.length
        if (count < rest.length) {
          val gap = rest.lastIndexOf(' ', count)
          if (gap > 0) count = gap + 1
        }
        count = max(count, 1).coerceAtMost(rest.length)
        val line = rest.substring(0, count).trimEnd()
        lines.add(line)
        width = max(width, paint.measureText(line))
        rest = rest.substring(count)
      } while (rest.isNotEmpty())
    }
    val metrics = paint.fontMetrics
    val height = (metrics.bottom - metrics.top) * lines.size
    bounds.rect.set(0f, 0f, if (maxTextWidth > 0) maxTextWidth.toFloat() else width, height)
    dirty = false
  }

  /** Lays out if needed and writes the bounds into rect. */
  fun measureBounds(rect: FloatRect) {
    layoutIfNeeded()
    rect.set(bounds.rect)
  }

  companion object {
    /** True when the text holds an emoji: a symbol outside the Basic Multilingual Plane or a pictograph. */
    @JvmStatic
    fun mathematicalTextHasSubstrings(text: String): Boolean =
        text.codePoints().anyMatch { Character.isSupplementaryCodePoint(it) || Character.getType(it) == Character.OTHER_SYMBOL.toInt() }
  }
}
