package app.shared

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/** Helpers shared by the editor's screens: the default icon (StringResourceContent) and placeholder icons. */
object SharedUtils {
    private var defaultIconCache: ImageVector? = null

    /** A placeholder icon: one solid rounded-off square, built once and kept. */
    fun defaultIcon(): ImageVector = defaultIconCache ?: ImageVector.Builder("Default", 24.dp, 24.dp, 24f, 24f)
        .addPath(PathBuilder().moveTo(4f, 4f).horizontalLineTo(20f).verticalLineTo(20f).horizontalLineTo(4f).close().nodes,
            fill = SolidColor(Color(0xFF3F51B5)))
        .build().also { defaultIconCache = it }

    /** A placeholder for a missing icon: one solid circle in [color] (app.ui6.ContentLambda's icons). */
    fun placeholderIcon(name: String, color: Long): ImageVector = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .addPath(PathBuilder().moveTo(12f, 3f).arcTo(9f, 9f, 0f, true, true, 11.99f, 3f).close().nodes, fill = SolidColor(Color(color)))
        .build()
}
