package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer

// Binding (README, "The Compose binding"): foundation's lazy list as app.ui.compose4.ContentLambda
// (kinds 2 and 3) names it. The list's state, item scope and item provider are foundation's public
// types; its interval (LazyListInterval) is internal to foundation, so the project holds its own.

typealias ListState = LazyListState

typealias ListItemScope = LazyItemScope

typealias ListItemProvider = LazyLayoutItemProvider

/** One interval of a lazy list's content: [item] composes the item at a local index in its scope. */
class ListInterval(@JvmField val item: (ListItemScope, Int, Composer, Int) -> Unit)

/** The item scope and list state under the names that app.actions2's timeline lambda casts them to. */
typealias ItemScope = LazyItemScope

typealias ListScrollState = LazyListState
