package placeholders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The cells that the asset grid shows while its assets load. */
object PlaceholderItems {
    /** One empty square cell. */
    val content: @Composable LazyGridItemScope.(Int) -> Unit = { Box(Modifier.aspectRatio(1f)) }
}
