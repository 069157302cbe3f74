package l0

// Binding (README, "The Compose binding"): foundation's BorderStroke under the obfuscated name l0.r_2.

typealias r_2 = androidx.compose.foundation.BorderStroke
