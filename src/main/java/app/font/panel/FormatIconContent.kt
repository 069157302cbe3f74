/*
 * Draws the bold or italic formatting icon with a localized content description. Each glyph is an
 * ImageVector built from path commands in a 24 by 24 viewport. The first built vector is stored in
 * a file-level variable so later compositions reuse it. The shared BOLD and ITALIC instances
 * select the glyph by type, and invoke forwards to draw.
 */
package app.font.panel

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ly.img.android.pesdk.ui.R

// Icons are built once and cached for later compositions.
private var formatBold: ImageVector? = null
private var formatItalic: ImageVector? = null

/**
 * type 0 draws bold; any other value draws italic.
 */
class FormatIconContent(private val type: Int) {

    companion object {
        val BOLD = FormatIconContent(0)
        val ITALIC = FormatIconContent(1)
    }

    @Composable
    fun draw() {
        when (type) {
            0 -> {
                // On first use formatBold is null, so the vector is built and stored through also.
                // Later calls return the stored vector and skip the builder.
                val icon = formatBold ?: ImageVector.Builder(
                    name = "Formatbold",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // Coordinates are in viewport units, so the path scales to the 24 dp default
                    // size. The Material3 Icon applies its default tint over this fill colour.
                    path(fill = SolidColor(Color(0xFF49454F))) {
                        moveTo(7f, 18f)
                        verticalLineTo(4f)
                        horizontalLineTo(12.5f)
                        curveTo(13.6333f, 4f, 14.625f, 4.3417f, 15.475f, 5.025f)
                        curveTo(16.325f, 5.7083f, 16.75f, 6.5833f, 16.75f, 7.65f)
                        curveTo(16.75f, 8.2833f, 16.5833f, 8.8707f, 16.25f, 9.412f)
                        curveTo(15.9167f, 9.954f, 15.4667f, 10.3667f, 14.9f, 10.65f)
                        verticalLineTo(10.85f)
                        curveTo(15.6f, 11.0833f, 16.1667f, 11.4957f, 16.6f, 12.087f)
                        curveTo(17.0333f, 12.679f, 17.25f, 13.35f, 17.25f, 14.1f)
                        curveTo(17.25f, 15.25f, 16.7877f, 16.1877f, 15.863f, 16.913f)
                        curveTo(14.9377f, 17.6377f, 13.8667f, 18f, 12.65f, 18f)
                        horizontalLineTo(7f)
                        close()
                        // Each moveTo after a close starts a new closed contour inside the same
                        // path; the bold glyph has three.
                        moveTo(9.65f, 9.7f)
                        horizontalLineTo(12.3f)
                        curveTo(12.8f, 9.7f, 13.2417f, 9.5417f, 13.625f, 9.225f)
                        curveTo(14.0083f, 8.9083f, 14.2f, 8.5083f, 14.2f, 8.025f)
                        curveTo(14.2f, 7.5417f, 14.0083f, 7.1417f, 13.625f, 6.825f)
                        curveTo(13.2417f, 6.5083f, 12.8f, 6.35f, 12.3f, 6.35f)
                        horizontalLineTo(9.65f)
                        verticalLineTo(9.7f)
                        close()
                        moveTo(9.65f, 15.6f)
                        horizontalLineTo(12.5f)
                        curveTo(13.0667f, 15.6f, 13.5583f, 15.429f, 13.975f, 15.087f)
                        curveTo(14.3917f, 14.7457f, 14.6f, 14.3083f, 14.6f, 13.775f)
                        curveTo(14.6f, 13.2417f, 14.3917f, 12.804f, 13.975f, 12.462f)
                        curveTo(13.5583f, 12.1207f, 13.0667f, 11.95f, 12.5f, 11.95f)
                        horizontalLineTo(9.65f)
                        verticalLineTo(15.6f)
                        close()
                    }
                }.build().also { formatBold = it }
                // The description comes from a string resource, so accessibility services read the
                // localized name.
                Icon(
                    icon,
                    stringResource(R.string.textEditor_bold),
                )
            }
            else -> {
                // Same caching as the bold branch, using formatItalic.
                val icon = formatItalic ?: ImageVector.Builder(
                    name = "Formatitalic",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    // One closed contour built from straight lines only.
                    path(fill = SolidColor(Color(0xFF49454F))) {
                        moveTo(10f, 4f)
                        verticalLineTo(7f)
                        horizontalLineTo(12.21f)
                        lineTo(8.79f, 15f)
                        horizontalLineTo(6f)
                        verticalLineTo(18f)
                        horizontalLineTo(14f)
                        verticalLineTo(15f)
                        horizontalLineTo(11.79f)
                        lineTo(15.21f, 7f)
                        horizontalLineTo(18f)
                        verticalLineTo(4f)
                        horizontalLineTo(10f)
                        close()
                    }
                }.build().also { formatItalic = it }
                Icon(
                    icon,
                    stringResource(R.string.textEditor_italic)
                )
            }
        }
    }

    /**
     * Lets callers write BOLD() or ITALIC() as a composable call.
     */
    @Composable
    operator fun invoke() {
        draw()
    }
}
