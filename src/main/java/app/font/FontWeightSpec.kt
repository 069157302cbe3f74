package app.font

/** Binding (README, "The Compose binding"): the inline text's font weight is Compose's FontWeight. */
typealias FontWeightSpec = androidx.compose.ui.text.font.FontWeight
