package v0

// Binding (part 30, README, "The Compose binding"): foundation's KeyboardActions under the obfuscated
// name v0.c0_2.

typealias c0_2 = androidx.compose.foundation.text.KeyboardActions
