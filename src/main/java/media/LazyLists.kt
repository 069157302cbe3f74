package media

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compat.ComposeCalls

/** Binding (README, "The Compose binding"): foundation's LazyRow in compiled form (modifier, padding, arrangement, content given). */
object LazyLists {
    @JvmStatic
    fun lazyRow(
        modifier: Modifier, state: Any?, contentPadding: PaddingValues, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = ComposeCalls.lazyRow(modifier, contentPadding, horizontalArrangement, content, composer)
}
