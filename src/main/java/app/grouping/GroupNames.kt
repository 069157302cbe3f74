package app.grouping

import androidx.compose.runtime.Composer
import app.ui.compose.end

// Binding (README, "The Compose binding"): the ends that close a compiled layout's groups and
// node, in order (true: the node, false: a replaceable group), as app.swipe.ContentColumnLayout's row calls them.

fun endNodeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    composer.end(first)
    composer.end(second)
    composer.end(third)
    composer.end(fourth)
}
