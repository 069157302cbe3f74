@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package M0

// Binding (README, "The Compose binding"): Compose UI's Modifier.Node's (Kotlin-internal)
// kinds b, aggregate child kinds c and child e.

import androidx.compose.ui.Modifier


val Modifier.Node.b: Int
    get() = kindSet

val Modifier.Node.c: Int
    get() = aggregateChildKindSet

val Modifier.Node.e: Modifier.Node?
    get() = child
