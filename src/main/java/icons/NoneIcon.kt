package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The "None" icon (a circle crossed by a band, app.asset.CardRenderer), built once by its first composition and kept. */
object NoneIcon {
    @JvmField
    var cachedVector: ImageVector? = null
}
