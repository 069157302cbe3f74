package paging

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer

// Binding (README, "The Compose binding"): foundation's pager as app.ui.compose4.ContentLambda
// (kinds 26 and 27) names it. The pager's interval is internal to foundation, so the project holds its own.

typealias PageState = PagerState

typealias PageItemScope = PagerScope

typealias PageItemProvider = LazyLayoutItemProvider

/** One interval of a pager's content: [item] composes the page at a local index in its scope. */
class PageInterval(@JvmField val item: (PageItemScope, Int, Composer, Int) -> Unit)
