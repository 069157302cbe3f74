/*
 * Draws a circular slider thumb into one offscreen layer. It can draw an optional outer ring, then
 * a filled pointer disc and an inner disc painted with the icon brush or a fallback color. After
 * that come an optional quarter-size ring pair and an optional diagonal stroke, drawn as a
 * translucent outline under an accent line. Every radius and inset derives from the smaller side
 * of the draw area, the stroke width in px and radius, which is the px size of 1.
 */
package ui.widgets

import android.graphics.Canvas
import drawing.MaterialTheme
import drawing.drawBrushCircle
import drawing.drawCircle
import drawing.drawLine
import app.drawing.Stroke
import app.drawing.canvas
import app.drawing.canvas.size
import app.drawing.canvas.toPx
import app.drawing.drawContext
import app.geometry.SizeUtils
import app.graphics.ColorConverter
import app.graphics.CustomPaintSource
import app.graphics.PaintSource
import settings.StrokeColor
import app.compose.util.AppHelpers

class SliderThumbDrawer(
    val strokeWidth: Float,
    val showTop: Boolean,
    val color1: Long,
    val color2: Long,
    icon: CustomPaintSource?,
    val iconPainter: StrokeColor?,
    val showBottom: Boolean,
    val showLeft: Boolean
) : (MaterialTheme) -> Unit {
    /**
     * Stored as the PaintSource supertype; when it is non-null it takes precedence over
     * iconPainter.
     */
    val icon: PaintSource? = icon

    override fun invoke(drawScope: MaterialTheme) {
        // Despite its name, this is the px size of 1 and serves as the gap between rings and as
        // part of the line widths.
        val radius = drawScope.toPx(1)
        val strokeWidthPx = drawScope.toPx(this.strokeWidth)
        val count: Canvas = ColorConverter.nativeCanvas(drawScope.drawContext().canvas())
        val pathColor = this.color1
        val pointerColor = this.color2
        // Everything is drawn into one layer that is restored at the end.
        val layerSave = count.saveLayer(null, null)
        if (this.showTop) {
            val centerX = SizeUtils.minDimension(drawScope.size()) / 2.0f
            // The stroke is centred on the circle, so the radius is inset by half the stroke
            // width. With a 48 px side and a 4 px stroke the radius is 24 − 2 = 22, and the stroke
            // spans 20 to 24, so it just touches the bounds.
            val halfStroke = strokeWidthPx / 2.0f
            MaterialTheme.drawCircle(
                drawScope,
                pathColor,
                centerX - halfStroke,
                0L,
                0.0f,
                Stroke(strokeWidthPx, 0.0f, 0, 0, null, 30),
                108
            )
        }
        val centerX2 = SizeUtils.minDimension(drawScope.size()) / 2.0f
        // With the same 48 px side and 4 px stroke, the pointer disc has radius 24 − 8 = 16,
        // leaving a gap inside the outer ring.
        val doubleStroke = 2.0f * strokeWidthPx
        MaterialTheme.drawCircle(
            drawScope,
            pointerColor,
            centerX2 - doubleStroke,
            0L,
            0.0f,
            null,
            124
        )
        // Inset by one more unit: with radius at 2 px this gives 16 − 2 = 14, so a ring of the
        // pointer color shows around the icon disc.
        val iconRadius = SizeUtils.minDimension(drawScope.size()) / 2.0f - doubleStroke - radius
        val icon = this.icon
        if (icon != null) {
            MaterialTheme.drawBrushCircle(
                drawScope,
                icon,
                iconRadius,
                null,
                124
            )
        } else {
            // Without an icon, iconPainter must be set; checkNotNull throws IllegalStateException
            // when both are null.
            val iconColor = checkNotNull(this.iconPainter)
            MaterialTheme.drawCircle(
                drawScope,
                iconColor.value,
                iconRadius,
                0L,
                0.0f,
                null,
                124
            )
        }
        if (this.showBottom) {
            MaterialTheme.drawCircle(
                drawScope,
                pointerColor,
                SizeUtils.minDimension(drawScope.size()) / 4.0f,
                0L,
                0.0f,
                null,
                124
            )
            // The accent disc is one unit smaller, so the pointer color shows as a ring one unit
            // wide. For example, a 48 px side with radius 2 gives discs of 12 and 10.
            MaterialTheme.drawCircle(
                drawScope,
                StrokeColor.ACCENT,
                SizeUtils.minDimension(drawScope.size()) / 4.0f - radius,
                0L,
                0.0f,
                null,
                60
            )
        }
        if (this.showLeft) {
            // The inset keeps the line ends inside the thumb. With radius 2 and a 4 px stroke,
            // lineStart is 4 + 6 = 10, so in a 48 px box the line runs from (10, 10) to (38, 38).
            val lineStart = radius * 2.0f + 1.5f * strokeWidthPx
            val lineStartOffset = AppHelpers.packFloatPair(lineStart, lineStart)
            val lineEndOffset = AppHelpers.packFloatPair(
                SizeUtils.width(drawScope.size()) - lineStart,
                SizeUtils.height(drawScope.size()) - lineStart
            )
            // This line is drawn first and wider, at 2 + 6 = 8 with the numbers above. The accent
            // line on top is 4 + 2 = 6 wide, so a half-transparent edge one unit wide shows on
            // each side of it.
            MaterialTheme.drawLine(
                drawScope,
                StrokeColor.withAlpha(StrokeColor.SHADE, 0.5f),
                lineStartOffset,
                lineEndOffset,
                strokeWidthPx / 2.0f + 3 * radius,
                1,
                480
            )
            MaterialTheme.drawLine(
                drawScope,
                StrokeColor.ACCENT,
                AppHelpers.packFloatPair(lineStart, lineStart),
                AppHelpers.packFloatPair(
                    SizeUtils.width(drawScope.size()) - lineStart,
                    SizeUtils.height(drawScope.size()) - lineStart
                ),
                radius * 2.0f + strokeWidthPx / 2.0f,
                1,
                480
            )
        }
        count.restoreToCount(layerSave)
    }
}
