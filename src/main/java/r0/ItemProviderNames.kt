package r0

// Binding (README, "The Compose binding"): foundation's lazy layout item provider under
// r0.s_2, as a lazy layout's remembered provider getter (app.lambda.StateValueGetter's kind 3) reads
// it from its derived state.
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
typealias s_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

/** A lazy layout's item content factory (ComposeContentLambda's kind 0: the prefetcher's). */
typealias r_2 = lazy.ItemContentFactory
