package B0

// Binding (README, "The Compose binding"): Compose's MutableState under B0.k0_2 (generic; a file
// that uses it raw names its type argument in place).
typealias k0_2<T> = androidx.compose.runtime.MutableState<T>

/** The state's setter under the name that compiled callers call. */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}
