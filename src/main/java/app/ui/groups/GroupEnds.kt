package app.ui.groups

import androidx.compose.runtime.Composer

/** Binding (README, "The Compose binding"): a compiled layout's four group ends (groups.GroupEnds.endLayout). */
object GroupEnds {
    fun closeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        groups.GroupEnds.endLayout(composer, first, second, third, fourth)
}
