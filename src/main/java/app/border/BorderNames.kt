package app.border

// Binding (README, "The Compose binding"): a border is foundation's BorderStroke (PanelContent).
typealias Border2 = androidx.compose.foundation.BorderStroke
