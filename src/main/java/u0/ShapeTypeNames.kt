package u0

// Binding (README, "The Compose binding"): f_2 is Compose UI's Shape (a card's and a border's shape).

typealias f_2 = androidx.compose.ui.graphics.Shape
