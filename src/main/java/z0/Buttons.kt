package z0

// Binding (part 30, README, "The Compose binding"): material3's button parameters under the
// obfuscated package z0: r_2 ButtonColors, x_2 ButtonElevation.

typealias r_2 = androidx.compose.material3.ButtonColors

typealias x_2 = androidx.compose.material3.ButtonElevation
