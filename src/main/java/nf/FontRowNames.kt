package nf

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ly.img.engine.FontStyle

/**
 * The font row's state (app.ui.content.ComposeContentLambda's kind 2): [b] the typeface's name, [c]
 * its weight (100 to 900) and [d] its style, [e] and [f] whether bold and italic can be toggled, [g]
 * and [h] whether they are on.
 */
class p_2(
    @JvmField val b: String,
    @JvmField val c: State<Int>,
    @JvmField val d: FontStyle,
    @JvmField val e: Boolean,
    @JvmField val f: Boolean,
    @JvmField val g: Boolean,
    @JvmField val h: Boolean,
)

/** The font row's toggle icons: [a] Bold, [b] Italic (built once, a letter's strokes on a 24 by 24 viewport). */
object e_2 {
    @JvmField
    val a: ImageVector = icon("Bold") {
        moveTo(7f, 4f); horizontalLineTo(13.5f)
        curveTo(16f, 4f, 17.5f, 5.5f, 17.5f, 7.5f); curveTo(17.5f, 9f, 16.7f, 10.2f, 15.5f, 10.8f)
        curveTo(17.1f, 11.3f, 18f, 12.6f, 18f, 14.4f); curveTo(18f, 17.4f, 15.9f, 20f, 13f, 20f)
        horizontalLineTo(7f); close()
        moveTo(10f, 7f); verticalLineTo(10f); horizontalLineTo(13f)
        curveTo(14f, 10f, 14.5f, 9.3f, 14.5f, 8.5f); curveTo(14.5f, 7.7f, 14f, 7f, 13f, 7f); close()
        moveTo(10f, 13f); verticalLineTo(17f); horizontalLineTo(13.2f)
        curveTo(14.3f, 17f, 15f, 16.1f, 15f, 15f); curveTo(15f, 13.9f, 14.3f, 13f, 13.2f, 13f); close()
    }

    @JvmField
    val b: ImageVector = icon("Italic") {
        moveTo(10f, 4f); verticalLineTo(7f); horizontalLineTo(12.2f); lineTo(8.8f, 17f)
        horizontalLineTo(6f); verticalLineTo(20f); horizontalLineTo(14f); verticalLineTo(17f)
        horizontalLineTo(11.8f); lineTo(15.2f, 7f); horizontalLineTo(18f); verticalLineTo(4f); close()
    }

    private fun icon(name: String, path: PathBuilder.() -> Unit): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(PathBuilder().apply(path).nodes, fill = SolidColor(Color.Black))
            .build()
}
