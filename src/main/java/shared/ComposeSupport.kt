package shared

import androidx.compose.runtime.Composer
import groups.GroupEnds

// Binding (README, "The Compose binding"): the four group ends after a compiled layout's content
// (groups.GroupEnds.endLayout), under the asset library's name.

object ComposeSupport {
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        GroupEnds.endLayout(composer, first, second, third, fourth)

    /** A panel's action handler of the kind (adjustments.PanelAction), remembered in the caller's group. */
    @JvmStatic
    fun storeHandler(kind: Int, onEvent: (Any?) -> Unit, composer: Composer): Any {
        val handler = adjustments.PanelAction(kind, onEvent)
        composer.updateRememberedValue(handler)
        return handler
    }
}
