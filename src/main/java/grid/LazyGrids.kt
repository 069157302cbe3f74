package grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compat.ComposeCalls

/**
 * Binding (part 23, README, "The Compose binding"): foundation's LazyVerticalGrid in compiled form (the
 * columns, modifier, padding, arrangements and content given; state, reverse layout, fling and
 * scrolling keep their defaults). AppHelpers called it as com.bumptech.glide.d_2.n, in part 30's
 * d_2.kt, which is not in the build.
 */
object LazyGrids {
    @JvmStatic
    fun lazyVerticalGrid(
        columns: GridCells, modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?, flingBehavior: Any?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = ComposeCalls.lazyVerticalGrid(
        columns, modifier ?: Modifier, contentPadding ?: PaddingValues(), verticalArrangement ?: Arrangement.Top,
        horizontalArrangement ?: Arrangement.Start, content, composer
    )
}
