package lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import media.LazyLists

// Binding (README, "The Compose binding"): foundation's LazyRow in compiled form (media.LazyLists.lazyRow),
// under the asset library's name.

object Lists {
    @JvmStatic
    fun lazyRow(
        modifier: Modifier, state: Any?, contentPadding: PaddingValues, reverseLayout: Boolean,
        horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Any?, flingBehavior: Any?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = LazyLists.lazyRow(
        modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior,
        userScrollEnabled, content, composer, changed, defaults,
    )

    /** IndicatorDot's fade: the dot's alpha animates to 1 when visible, to 0 when not. */
    @JvmStatic
    fun animateIndicator(
        visible: Boolean, @Suppress("UNUSED_PARAMETER") settings: indicator.IndicatorSettings, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ): indicator.IndicatorAnimation = indicator.IndicatorCalls.animate(visible, composer)
}
