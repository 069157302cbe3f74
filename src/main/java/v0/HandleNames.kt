@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package v0

// Binding (README, "The Compose binding"): foundation's text selection Handle (Kotlin-internal) under
// v0.Q_2, as app.lazy.ActionFunction's case 2 reads the dragging handle.
typealias Q_2 = androidx.compose.foundation.text.Handle
