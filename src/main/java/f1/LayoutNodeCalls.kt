@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package f1

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

// Binding (README, "The Compose binding"): Z sets a LayoutNode's modifier (H_2 is the node, passed as
// Any), as app.adapters.SwitchLambda's case 5 calls it.

// k0_2 is Compose UI's Owner (what a layout node attaches to), as SwitchLambda's case 6 casts it.
typealias k0_2 = androidx.compose.ui.node.Owner

fun H_2.Z(modifier: Modifier) {
    (this as LayoutNode).modifier = modifier
}
