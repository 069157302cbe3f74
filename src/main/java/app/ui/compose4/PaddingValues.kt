package app.ui.compose4

// Binding (part 30, README, "The Compose binding"): foundation-layout's PaddingValues under the
// invented name c0_2.

typealias c0_2 = androidx.compose.foundation.layout.PaddingValues
