package B0

// Binding (README, "The Compose binding"): a composition local of any type (Compose's CompositionLocal)
// under B0.a1_2, as the picker's compiled composables keep the locals that they read.

typealias a1_2 = androidx.compose.runtime.CompositionLocal<*>
