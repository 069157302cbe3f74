package app.border

// Binding (part 25, README, "The Compose binding"): a border is foundation's BorderStroke (PanelContent).
typealias Border2 = androidx.compose.foundation.BorderStroke
