package units

// Binding (README, "The Compose binding"): Compose UI's Density and Dp under the names that the item
// list's entries (app.editor.items.ItemContentLambda) read them by.
typealias Density = androidx.compose.ui.unit.Density

typealias Dp = androidx.compose.ui.unit.Dp
