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

    /**
     * The timeline's track list (app.actions2.TimelineLambda kind 2, content [layout.TrackRowContent]):
     * the tracks stack in a LazyColumn on [state] (the lambda's vertical scroll indicator follows it),
     * spaced by [arrangement] within [contentPadding].
     */
    @JvmStatic
    fun lazyRow(
        modifier: Modifier, state: Any?, contentPadding: PaddingValues, @Suppress("UNUSED_PARAMETER") reverseLayout: Boolean,
        arrangement: Arrangement.HorizontalOrVertical, @Suppress("UNUSED_PARAMETER") verticalAlignment: Any?,
        @Suppress("UNUSED_PARAMETER") flingBehavior: Any?, @Suppress("UNUSED_PARAMETER") userScrollEnabled: Boolean,
        content: layout.TrackRowContent, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        val list: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.lazy.LazyColumn(
                modifier, state as androidx.compose.foundation.lazy.LazyListState, contentPadding,
                verticalArrangement = arrangement, content = content,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (list as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** IndicatorDot's fade: the dot's alpha animates to 1 when visible, to 0 when not. */
    @JvmStatic
    fun animateIndicator(
        visible: Boolean, @Suppress("UNUSED_PARAMETER") settings: indicator.IndicatorSettings, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ): indicator.IndicatorAnimation = indicator.IndicatorCalls.animate(visible, composer)
}
