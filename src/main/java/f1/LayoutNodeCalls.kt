@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package f1

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

// Binding (README, "The Compose binding"): Z sets a LayoutNode's modifier (H_2 is the node, passed as
// Any), as app.adapters.SwitchLambda's case 5 calls it.

fun H_2.Z(modifier: Modifier) {
    (this as LayoutNode).modifier = modifier
}
