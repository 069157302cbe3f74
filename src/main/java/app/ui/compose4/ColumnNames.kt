package app.ui.compose4

// Binding (README, "The Compose binding"): foundation-layout's column scope under the text
// buttons' name; their padding is BoxDefaults.padding (ConstraintsNames.kt).

typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
