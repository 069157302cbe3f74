package app.ui5

import androidx.compose.ui.graphics.vector.ImageVector
import app.shared.SharedUtils

/** The preview icon that app.ui6.ContentLambda (kind 1) shows (a placeholder: no icon art ships). */
object ComposerKt4 {
    private val preview by lazy { SharedUtils.placeholderIcon("Preview", 0xFF1565C0) }

    fun previewIcon(): ImageVector = preview
}
