package paginglayout

// Binding (README, "The Compose binding"): the pager's lazy layout names, the lazy layout's own
// (app.ui.compose4.ContentLambda kinds 26 and 28).

typealias PageEntry = lazylayout.IntervalEntry

typealias PagingLayoutScope = lazylayout.LazyLayoutScope
