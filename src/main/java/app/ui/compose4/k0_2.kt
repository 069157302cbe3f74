package app.ui.compose4

// Binding (README, "The Compose binding"): foundation-layout's RowScope, the scope of a button's
// content lambda.
typealias k0_2 = androidx.compose.foundation.layout.RowScope
