package p0

// Binding (README, "The Compose binding"): foundation's lazy list names under the obfuscated
// package p0: g_2 LazyItemScope.

typealias g_2 = androidx.compose.foundation.lazy.LazyItemScope
