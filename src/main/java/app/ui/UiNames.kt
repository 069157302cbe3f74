package app.ui

// Binding (README, "The Compose binding"): the empty Modifier and Modifier under the names that
// app.lazy.ContentLambda gives them.

typealias EmptyModifier = ui.EmptyModifier

typealias Modifier2 = androidx.compose.ui.Modifier
