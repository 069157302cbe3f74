package app.compose.lambda

// Binding (README, "The Compose binding"): a composable lambda made outside a composition, under the
// package that app/ui4/LazyGridContent names it by.
typealias ComposableLambdas = composition.ComposableLambdas
