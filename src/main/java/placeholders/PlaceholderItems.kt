package placeholders

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.picker.ui.GridItemLambda

/** The cells that the asset grid shows while its assets load. */
object PlaceholderItems {
    /** A square skeleton cell: the picker's grid item (GridItemLambda's grid-cell kind, 0). */
    val content: @Composable LazyGridItemScope.(Int) -> Unit = { index -> GridItemLambda.LIST_ITEM(this, index, currentComposer, 0) }
}
