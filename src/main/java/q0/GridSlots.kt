/*
 * Turns a lazy vertical grid's incoming constraints into its column sizes and starts, and builds
 * the restart lambda for the grid. h_2 is a function object taking a density and packed
 * constraints: it subtracts the horizontal padding, asks the columns for one width per cell, then
 * lets the arrangement place them.
 */
package q0

// Binding (README, "The Compose binding"): the lazy vertical grid's pieces under q0:
// h_2(contentPadding, columns, horizontalArrangement, 0) computes its columns for a density and
// packed constraints (each column's width and start, in a LazyGridSlots that Kotlin can't name);
// g_2(...) is com.bumptech.glide.d_2.n's restart, which calls it again with the captured arguments.

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class h_2(
    private val contentPadding: PaddingValues?,
    private val columns: GridCells,
    private val horizontalArrangement: Arrangement.Horizontal?,
    private val kind: Int
) : (Density, Long) -> Any {
    override fun invoke(density: Density, packedConstraints: Long): Any {
        val constraints = Constraints(packedConstraints)
        // Without a bounded width there is nothing to split among the columns, so check throws
        // IllegalStateException here.
        check(constraints.maxWidth != Constraints.Infinity) { "LazyVerticalGrid's width should be bound by parent." }
        // Both !! throw NullPointerException when padding or arrangement is null.
        val padding = contentPadding!!
        val arrangement = horizontalArrangement!!
        val gridWidth = with(density) {
            // Padding is read left-to-right whatever the real direction; e.g. maxWidth 1000 px, 16
            // dp each side at density 2 gives 64 px, so gridWidth is 936.
            constraints.maxWidth - (padding.calculateStartPadding(LayoutDirection.Ltr) +
                padding.calculateEndPadding(LayoutDirection.Ltr)).roundToPx()
        }
        val spacing = with(density) { arrangement.spacing.roundToPx() }
        // One size per column, with the rounded spacing left out of the given width.
        val sizes = with(columns) { density.calculateCrossAxisCellSizes(gridWidth, spacing) }.toIntArray()
        val positions = IntArray(sizes.size)
        // arrange writes each column's start into positions in place, which is why the array
        // matches sizes in length.
        with(arrangement) { density.arrange(gridWidth, sizes, LayoutDirection.Ltr, positions) }
        return compat.ComposeInternals.lazyGridSlots(sizes, positions)
    }
}

/**
 * The composer's own flags are ignored; changed is passed on with bit 0 set through
 * updateChangedFlags.
 */
fun g_2(
    columns: GridCells,
    modifier: Modifier?,
    state: LazyGridState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?,
    horizontalArrangement: Arrangement.Horizontal?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    content: Function1<*, *>,
    changed: Int,
    defaults: Int
): (Composer, Int) -> Unit = { composer, _ ->
    com.bumptech.glide.d_2.n(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement,
        flingBehavior, userScrollEnabled, content, composer, app.ui.compose.ComposeRuntime.updateChangedFlags(changed or 1), defaults)
}
