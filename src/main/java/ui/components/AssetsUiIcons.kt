package ui.components

import androidx.compose.ui.graphics.vector.ImageVector

/** The asset UI's icons for Kotlin callers that name its file class AssetsUiKt (TextButtonContent). */
object AssetsUiIcons {
    fun getAddIcon(): ImageVector = app.assets.getAddIcon()
}
