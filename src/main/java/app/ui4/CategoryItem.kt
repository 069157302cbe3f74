package app.ui4

import androidx.compose.runtime.Composer
import app.ui5.BlockKindRegistry

/** The content of ButtonContent's sized block (kind 1, between the label and the error row): a progress indicator. */
object CategoryItem {
    val content: Function2<Composer, Int, Unit> = { composer, _ -> BlockKindRegistry.progress(composer) }
}
