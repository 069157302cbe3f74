/*
 * Draws a 24 by 24 frame icon from eight filled polygons and keeps the finished ImageVector in a
 * private field, so composition builds it once and then returns the cached instance. The frame
 * runs two units thick along x or y 2 to 4 and 20 to 22; each corner is a solid 4 by 4 square with
 * two arms, and each side has a 4-unit mark centred on 12, leaving 2-unit gaps between arms and
 * marks. Every path uses the same opaque colour with zero stroke width.
 */
package app.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Group-enter icon: four corner brackets and four edge marks, built once and cached.
 */
internal object GroupEnterIconComposable {
    /**
     * Null until the first invoke; the also block stores the built vector, and the elvis operator
     * returns it on every later call.
     */
    private var cachedIconB: ImageVector? = null

    /**
     * The viewport matches the default size, so one path unit equals one dp when drawn at 24 dp.
     */
    @Composable
    operator fun ActionScope.invoke(): ImageVector = cachedIconB ?: ImageVector.Builder(
        name = "Groupenter", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24f, viewportHeight = 24f
    ).apply {
        // Top-left corner: square x 1 to 5, y 1 to 5, with a down arm at x 2 to 4 reaching y 8 and
        // a right arm at y 2 to 4 reaching x 8.
        path(
            fill = SolidColor(Color(0xFF49454F)), fillAlpha = 1.0f, strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(1f, 1f)
            verticalLineTo(5f)
            horizontalLineTo(2f)
            verticalLineTo(8f)
            horizontalLineTo(4f)
            verticalLineTo(5f)
            horizontalLineTo(5f)
            verticalLineTo(4f)
            horizontalLineTo(8f)
            verticalLineTo(2f)
            horizontalLineTo(5f)
            verticalLineTo(1f)
            horizontalLineTo(1f)
            close()
        }
        // Top mark: rectangle x 10 to 14, y 2 to 4, on the same line as the corner arms and 2
        // units clear of each arm end.
        path(
            fill = SolidColor(Color(0xFF49454F)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(10f, 2f)
            verticalLineTo(4f)
            horizontalLineTo(14f)
            verticalLineTo(2f)
            horizontalLineTo(10f)
            close()
        }
        // Bottom-left corner, the top-left shape mirrored about y = 12: square y 19 to 23, arms
        // ending at y 16 and x 8.
        path(
            fill = SolidColor(Color(0xFF49454F)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(8f, 20f)
            horizontalLineTo(5f)
            verticalLineTo(19f)
            horizontalLineTo(4f)
            verticalLineTo(16f)
            horizontalLineTo(2f)
            verticalLineTo(19f)
            horizontalLineTo(1f)
            verticalLineTo(23f)
            horizontalLineTo(5f)
            verticalLineTo(22f)
            horizontalLineTo(8f)
            verticalLineTo(20f)
            close()
        }
        // Bottom mark: x 10 to 14, y 20 to 22.
        path(
            fill = SolidColor(Color(0xFF49454F)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(10f, 22f)
            horizontalLineTo(14f)
            verticalLineTo(20f)
            horizontalLineTo(10f)
            verticalLineTo(22f)
            close()
        }
        // Bottom-right corner: square x and y 19 to 23, arms ending at x 16 and y 16.
        path(
            fill = SolidColor(Color(0xFF49454F)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(19f, 22f)
            horizontalLineTo(16f)
            verticalLineTo(20f)
            horizontalLineTo(19f)
            verticalLineTo(19f)
            horizontalLineTo(20f)
            verticalLineTo(16f)
            horizontalLineTo(22f)
            verticalLineTo(19f)
            horizontalLineTo(23f)
            verticalLineTo(23f)
            horizontalLineTo(19f)
            verticalLineTo(22f)
            close()
        }
        // Top-right corner: square x 19 to 23, y 1 to 5, with a left arm to x 16 and a down arm to
        // y 8.
        path(
            fill = SolidColor(Color(0xFF49454F)), fillAlpha = 1.0f, strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(16f, 2f)
            verticalLineTo(4f)
            horizontalLineTo(19f)
            verticalLineTo(5f)
            horizontalLineTo(20f)
            verticalLineTo(8f)
            horizontalLineTo(22f)
            verticalLineTo(5f)
            horizontalLineTo(23f)
            verticalLineTo(1f)
            horizontalLineTo(19f)
            verticalLineTo(2f)
            horizontalLineTo(16f)
            close()
        }
        // Right mark: x 20 to 22, y 10 to 14, between the arms ending at y 8 and y 16.
        path(
            fill = SolidColor(Color(0xFF49454F)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(22f, 10f)
            horizontalLineTo(20f)
            verticalLineTo(14f)
            horizontalLineTo(22f)
            verticalLineTo(10f)
            close()
        }
        // Left mark: x 2 to 4, y 10 to 14, mirroring the right mark about x = 12.
        path(
            fill = SolidColor(Color(0xFF49454F)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero
        ) {
            moveTo(4f, 10f)
            horizontalLineTo(2f)
            verticalLineTo(14f)
            horizontalLineTo(4f)
            verticalLineTo(10f)
            close()
        }
    }.build().also { cachedIconB = it }
}
