package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The icons built on first use, kept so that recompositions reuse them. */
object MathUtils {
    @JvmStatic
    var backspaceIcon: ImageVector? = null
}
