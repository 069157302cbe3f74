@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f1

// Binding (README, "The Compose binding"): the layout node's members as the compiled
// semantics walks (com.bumptech.glide.d_2 H, I, K, L) call them. H_2 (LayoutNode) and its NodeChain
// are Kotlin-internal, so they pass as Any and compat.ComposeInternals reaches them: x() the parent,
// y() the children (a vector: c its size, a its items), N0 the node chain (f its head, f() its
// aggregate kinds). A semantics node's q() is its configuration, whose b is whether it merges its
// descendants' semantics.

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import compat.ComposeInternals

fun Any.x(): Any? = ComposeInternals.parent(this)

fun Any.y(): MutableVector<Any> = ComposeInternals.children(this)

val Any.N0: Any
    get() = ComposeInternals.nodes(this)

val Any.f: Any?
    get() = ComposeInternals.head(this)

fun Any.f(): Int = ComposeInternals.aggregateChildKindSet(this)

val MutableVector<*>.c: Int
    get() = size

@Suppress("UNCHECKED_CAST")
val MutableVector<*>.a: Array<Any?>
    get() = this.content as Array<Any?>

/** The node's semantics configuration as far as the walks read it: whether it merges its descendants. */
fun SemanticsModifierNode.q(): SemanticsConfiguration =
    SemanticsConfiguration().also { it.isMergingSemanticsOfDescendants = shouldMergeDescendantSemantics }

val SemanticsConfiguration.b: Boolean
    get() = isMergingSemanticsOfDescendants
