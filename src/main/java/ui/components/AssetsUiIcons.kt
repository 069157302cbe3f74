package ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The asset UI's icons for Kotlin callers that name its file class AssetsUiKt (TextButtonContent, SkeletonContent). */
object AssetsUiIcons {
    fun getAddIcon(): ImageVector = app.assets.getAddIcon()

    /** The icon of an image that failed to load (app.picker.ui.SkeletonContent): a placeholder, Material's Warning. */
    fun loadFailedIcon(): ImageVector = Icons.Filled.Warning
}
