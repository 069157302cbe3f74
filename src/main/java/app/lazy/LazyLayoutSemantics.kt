package app.lazy

// Binding (README, "The Compose binding"): foundation's lazy layout names under invented
// names: s_2 a LazyLayoutItemProvider; G_2 a LazyLayoutSemanticState, Kotlin-internal in the served
// Compose, so Kotlin passes it as Any and the Java binding (compat.ComposeInternals) reaches it.

typealias s_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

typealias G_2 = Any
