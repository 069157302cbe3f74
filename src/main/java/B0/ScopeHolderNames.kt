@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package B0

// Binding (README, "The Compose binding"): M_2, what rememberCoroutineScope remembers (the
// runtime's Kotlin-internal CompositionScopedCoroutineScopeCanceller; its a is the scope).
typealias M_2 = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
