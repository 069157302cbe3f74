@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package M0

// Binding (README, "The Compose binding"): Compose UI's Modifier.Node under the obfuscated
// name M0.n_2, with its (Kotlin-internal) kinds b, aggregate child kinds c and child e.

import androidx.compose.ui.Modifier

typealias n_2 = Modifier.Node

val Modifier.Node.b: Int
    get() = kindSet

val Modifier.Node.c: Int
    get() = aggregateChildKindSet

val Modifier.Node.e: Modifier.Node?
    get() = child
