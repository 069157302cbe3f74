package shared

import androidx.compose.runtime.Composer
import groups.GroupEnds

// Binding (README, "The Compose binding"): the four group ends after a compiled layout's content
// (groups.GroupEnds.endLayout), under the asset library's name.

object ComposeSupport {
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        GroupEnds.endLayout(composer, first, second, third, fourth)
}
