@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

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

// c0_2 is Compose UI's NodeCoordinator; V0(canvas) draws its draw modifiers on canvas without a
// parent layer (its private drawContainedDrawModifiers, reached by reflection), as
// app.lazy.ActionFunction's case 10 (the coordinator's observed draw block) calls it.
typealias c0_2 = androidx.compose.ui.node.NodeCoordinator

fun c0_2.V0(canvas: androidx.compose.ui.graphics.Canvas) {
    val draw = androidx.compose.ui.node.NodeCoordinator::class.java.getDeclaredMethod(
        "drawContainedDrawModifiers",
        androidx.compose.ui.graphics.Canvas::class.java,
        androidx.compose.ui.graphics.layer.GraphicsLayer::class.java,
    )
    draw.isAccessible = true
    draw.invoke(this, canvas, null)
}

// e_2 is Compose UI's BuildDrawCacheParams (what a draw cache is built for).
typealias e_2 = androidx.compose.ui.draw.BuildDrawCacheParams
