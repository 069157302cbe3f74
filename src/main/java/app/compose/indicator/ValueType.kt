package app.compose.indicator

import androidx.compose.ui.Alignment

// Binding (README, "The Compose binding"): Compose's Alignment under the name that the search bar's
// leading button gives it; defaultValue is wrapContentSize's default alignment (Center).
typealias ValueType = Alignment

val Alignment.Companion.defaultValue: Alignment get() = Alignment.Center
