package ui.timeline

import app.drawing.canvas.DrawScope
import app.drawing.canvas.drawCircle
import app.drawing.canvas.scale
import app.drawing.canvas.toPx

/**
 * Canvas draw callback: paints [baseColor] at reduced alpha, then adjusts the transform by one
 * density-scaled unit on every side, paints [accentColor] and reverts the adjustment.
 */
class OutlineCanvasDrawer(
    val baseColor: Long,
    val outlineColor: Long,
    val accentColor: Long,
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        DrawScope.drawCircle(drawScope, baseColor, 0L, 0L, outlineColor, 0.24f, 214)
        // One density-independent unit in pixels, for example 2.0 at density 2.
        val outlineRadius = drawScope.toPx(1f)
        val ringColor = accentColor
        val outlineSize = outlineColor
        // The negated call below must revert this adjustment; otherwise later drawing in the same
        // scope keeps the one-unit offset.
        drawScope.drawContext.transform.scale(outlineRadius, outlineRadius, outlineRadius, outlineRadius)
        DrawScope.drawCircle(drawScope, ringColor, 0L, 0L, outlineSize, 0.0f, 246)
        drawScope.drawContext.transform.scale(
            -outlineRadius, -outlineRadius, -outlineRadius, -outlineRadius
        )
    }
}
