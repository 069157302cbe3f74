package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The editor's built vector icons, each built on its first use and kept. */
object IconCache {
    var timeline: ImageVector? = null

    /** The book icon of the editor's count row (app.editor.compose.BookIconItem). */
    var book: ImageVector? = null
}
