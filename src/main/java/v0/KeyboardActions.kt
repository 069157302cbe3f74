package v0

// Binding (README, "The Compose binding"): foundation's KeyboardActions under the obfuscated
// name v0.c0_2.

typealias c0_2 = androidx.compose.foundation.text.KeyboardActions

/** c0_2.g: keyboard actions that run the IME's default action. */
val androidx.compose.foundation.text.KeyboardActions.Companion.g: c0_2
    get() = androidx.compose.foundation.text.KeyboardActions.Default
