/*
 * Forwards a LazyRow call, with its composer, changed flags and defaults mask, unchanged to
 * Lists.lazyRow.
 */
package lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Binding (README, "The Compose binding"): LazyRow in compiled form under lists.LazyRowComposables (as lists.Lists.lazyRow). */
object LazyRowComposables {
    /**
     * The Arrangement.Horizontal and Function1 parameter types select the first Lists.lazyRow
     * overload, which passes the call on to media.LazyLists.lazyRow, not the LazyColumn overload.
     */
    @JvmStatic
    fun LazyRow(
        modifier: Modifier, state: Any?, contentPadding: PaddingValues, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = Lists.lazyRow(
        modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior,
        userScrollEnabled, content, composer, changed, defaults,
    )
}
