package app.util3

import androidx.compose.ui.graphics.vector.ImageVector
import app.shared.SharedUtils

/** The cached-state icon that app.ui6.ContentLambda (kind 3) shows (a placeholder: no icon art ships). */
object CachedIcons {
    private val cached by lazy { SharedUtils.placeholderIcon("Cached", 0xFFF9A825) }

    fun cachedIcon(): ImageVector = cached
}
