@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package B0

// Binding (README, "The Compose binding"): Compose's compositions under the obfuscated package B0, as
// app.lazy.ActionFunction's case 6 (a recomposition's replay of earlier writes) calls them: N_2 a
// ControlledComposition, J_2 its implementation CompositionImpl (w recordWriteOf).
typealias N_2 = androidx.compose.runtime.ControlledComposition

typealias J_2 = androidx.compose.runtime.CompositionImpl

fun J_2.w(value: Any) = recordWriteOf(value)
