package I0

// Binding (README, "The Compose binding"): Compose runtime's ComposableLambda under I0.c_2 (what
// Y0.c_2.u, composableLambda, gives: a list row's slot content).
typealias c_2 = androidx.compose.runtime.internal.ComposableLambda
