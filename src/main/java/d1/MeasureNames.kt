package d1

// Binding (README, "The Compose binding"): Compose UI's MeasurePolicy under d1.H_2.

typealias H_2 = androidx.compose.ui.layout.MeasurePolicy
