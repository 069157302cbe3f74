package W0

// Binding (README, "The Compose binding"): Compose UI's HapticFeedback under W0.a_2.
typealias a_2 = androidx.compose.ui.hapticfeedback.HapticFeedback
