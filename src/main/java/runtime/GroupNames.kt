package runtime

// Binding (README, "The Compose binding"): the steps of a compiled layout under the names that
// the editor sheet's layout gives them (one object each).

typealias ContentHelpers = wrappers.ComposeSteps

typealias NodeUpdaters = nodes.NodeUpdates

typealias GroupHelpers = compat.ComposeCompat

typealias Slots = app.ui.compose.EmptySlot
