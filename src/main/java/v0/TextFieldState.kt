package v0

// Binding (part 30, README, "The Compose binding"): foundation's LegacyTextFieldState under the
// obfuscated name v0.K0_2. It is Kotlin-internal in the served Compose: Kotlin passes it as Any and
// the Java binding (compat.ComposeInternals) reaches it.

typealias K0_2 = Any
