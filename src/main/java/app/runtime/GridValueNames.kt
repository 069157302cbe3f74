package app.runtime

// The asset grid's values under the names that app/ui4/LazyGridContent gives them: the padding
// around each cell, held in a composition state.
typealias StateHolder = androidx.compose.runtime.State<androidx.compose.foundation.layout.PaddingValues>
