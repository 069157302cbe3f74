package B0

// Binding (README, "The Compose binding"): Compose's State (read-only `value`) under B0.Z0_2
// (generic; a file that uses it raw names its type argument in place).
typealias Z0_2<T> = androidx.compose.runtime.State<T>
