package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

// Binding (README, "The Compose binding"): foundation's lazy grid state and item provider as
// app.ui.compose4.ContentLambda (kind 4) names them.

typealias GridState = LazyGridState

typealias GridItemProvider = LazyLayoutItemProvider
