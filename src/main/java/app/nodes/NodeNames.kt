@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.nodes

import androidx.compose.ui.unit.Density

// Binding (README, "The Compose binding"): Compose UI's node interface (ComposeUiNode, internal)
// under the name that app.adapters.FunctionAdapter's kind 6 (ComposeUiNode.SetDensity) gives it.

typealias NodeOwner = androidx.compose.ui.node.ComposeUiNode

/** ComposeUiNode.density's setter. */
fun NodeOwner.setDensity(density: Density) {
    this.density = density
}
