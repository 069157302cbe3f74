package w0

// Binding (part 30, README, "The Compose binding"): foundation's TextFieldSelectionManager under the
// obfuscated name w0.B_2. It is Kotlin-internal in the served Compose: Kotlin passes it as Any and
// the Java binding (compat.ComposeInternals) reaches it.

typealias B_2 = Any
