package snapping

import android.graphics.Canvas
import android.graphics.Paint
import app.matrix.FloatRect
import app.settings.StateHandler
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin

/**
 * Snapping of a sprite layer's screen position and rotation, and the guide lines of the snaps in
 * effect. The paddings are fractions of the visible image (NaN: no snap line on that side); the
 * snap range is in dp. The layers' configurable snap values (Configuration's snapping) are handed
 * in: range, top, left, right, bottom padding, vertical and horizontal center line, angles.
 */
class SnapHelper(
    private val snapRangeInDp: Float,
    private val paddingTop: Float,
    private val paddingLeft: Float,
    private val paddingRight: Float,
    private val paddingBottom: Float,
    private val snapToVerticalCenter: Boolean,
    private val snapToHorizontalCenter: Boolean,
    private val rotationSnapPoints: FloatArray,
    private val stateHandler: StateHandler,
) {
    private val snapRange: Float
        get() = snapRangeInDp * stateHandler.context.resources.displayMetrics.density

    // The guide lines of the snaps in effect (screen coordinates); NaN when there is none.
    private var snappedLineX = Float.NaN
    private var snappedLineY = Float.NaN
    private var snappedRotation = Float.NaN

    private val linePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = 0x99FFFFFF.toInt()
        isAntiAlias = true
    }

    fun startSnapX(x: Float, stageRect: FloatRect, spriteBounds: FloatRect): Float =
        snapAxis(x, spriteBounds.left, spriteBounds.right, linesX(stageRect))?.first ?: x

    fun startSnapY(y: Float, stageRect: FloatRect, spriteBounds: FloatRect): Float =
        snapAxis(y, spriteBounds.top, spriteBounds.bottom, linesY(stageRect))?.first ?: y

    fun startSnapRotation(rotation: Float, distance: Float): Float = snapAngle(rotation, distance) ?: rotation

    /** The x of the sprite center, moved onto a snap line in range; the line is kept for drawing. */
    fun snapX(x: Float, stageRect: FloatRect, spriteBounds: FloatRect): Float {
        val snap = snapAxis(x, spriteBounds.left, spriteBounds.right, linesX(stageRect))
        snappedLineX = snap?.second ?: Float.NaN
        return snap?.first ?: x
    }

    fun snapY(y: Float, stageRect: FloatRect, spriteBounds: FloatRect): Float {
        val snap = snapAxis(y, spriteBounds.top, spriteBounds.bottom, linesY(stageRect))
        snappedLineY = snap?.second ?: Float.NaN
        return snap?.first ?: y
    }

    /**
     * Rotation snaps only while the gesture turns the sprite (two fingers or a handle); the angle
     * range is the snap range seen at the fingers' distance from the center.
     */
    fun snapRotation(rotation: Float, distance: Float, isRotating: Boolean): Float {
        val snapped = if (isRotating) snapAngle(rotation, distance) else null
        snappedRotation = snapped ?: Float.NaN
        return snapped ?: rotation
    }

    fun reset() {
        snappedLineX = Float.NaN
        snappedLineY = Float.NaN
        snappedRotation = Float.NaN
    }

    /** Draws the guide line of each snap in effect; the sprite vector is the caller's. */
    fun drawSnapLines(canvas: Canvas, spriteVector: Any?, spriteBounds: FloatRect, rotatedBounds: FloatRect, visibleRect: FloatRect) {
        linePaint.strokeWidth = stateHandler.context.resources.displayMetrics.density
        if (!snappedLineX.isNaN()) {
            canvas.drawLine(snappedLineX, visibleRect.top, snappedLineX, visibleRect.bottom, linePaint)
        }
        if (!snappedLineY.isNaN()) {
            canvas.drawLine(visibleRect.left, snappedLineY, visibleRect.right, snappedLineY, linePaint)
        }
        if (!snappedRotation.isNaN()) {
            val cx = rotatedBounds.centerX()
            val cy = rotatedBounds.centerY()
            val half = maxOf(spriteBounds.width(), spriteBounds.height())
            val radians = Math.toRadians(snappedRotation.toDouble())
            val dx = (cos(radians) * half).toFloat()
            val dy = (sin(radians) * half).toFloat()
            canvas.drawLine(cx - dx, cy - dy, cx + dx, cy + dy, linePaint)
        }
    }

    // Snap lines across x: the left padding line, the center line, the right padding line.
    private fun linesX(stage: FloatRect): List<Pair<Float, Int>> = listOfNotNull(
        if (paddingLeft.isNaN()) null else (stage.left + stage.width() * paddingLeft) to EDGE_START,
        if (snapToVerticalCenter) stage.centerX() to CENTER else null,
        if (paddingRight.isNaN()) null else (stage.right - stage.width() * paddingRight) to EDGE_END,
    )

    private fun linesY(stage: FloatRect): List<Pair<Float, Int>> = listOfNotNull(
        if (paddingTop.isNaN()) null else (stage.top + stage.height() * paddingTop) to EDGE_START,
        if (snapToHorizontalCenter) stage.centerY() to CENTER else null,
        if (paddingBottom.isNaN()) null else (stage.bottom - stage.height() * paddingBottom) to EDGE_END,
    )

    /**
     * The nearest snap in range: the sprite's start edge on a start line, its center on a center
     * line, its end edge on an end line. Returns the new center and the line, or null.
     */
    private fun snapAxis(center: Float, start: Float, end: Float, lines: List<Pair<Float, Int>>): Pair<Float, Float>? {
        var best: Pair<Float, Float>? = null
        var bestDistance = snapRange
        for ((line, kind) in lines) {
            val anchor = when (kind) {
                EDGE_START -> start
                EDGE_END -> end
                else -> center
            }
            val distance = abs(line - anchor)
            if (distance < bestDistance) {
                bestDistance = distance
                best = (center + line - anchor) to line
            }
        }
        return best
    }

    private fun snapAngle(rotation: Float, distance: Float): Float? {
        if (rotationSnapPoints.isEmpty()) return null
        val range = if (distance > 0f) Math.toDegrees(atan((snapRange / distance).toDouble())).toFloat() else 0f
        val turns = Math.floor(rotation / 360.0).toFloat() * 360f
        val normalized = rotation - turns
        var best: Float? = null
        var bestDistance = range
        for (point in rotationSnapPoints) {
            val diff = ((normalized - point) % 360f + 540f) % 360f - 180f
            val d = abs(diff)
            if (d < bestDistance) {
                bestDistance = d
                best = rotation - diff
            }
        }
        return best
    }

    private companion object {
        const val EDGE_START = 0
        const val CENTER = 1
        const val EDGE_END = 2
    }
}
