package composehelpers

import androidx.compose.runtime.Composer
import groups.GroupEnds

// Binding (README, "The Compose binding"): the three group ends that close a compiled column
// (groups.GroupEnds.end), under the asset library's name.

object Callbacks {
    @JvmStatic
    fun endColumn(composer: Composer, first: Boolean, second: Boolean, third: Boolean) =
        GroupEnds.end(composer, first, second, third)
}
