package V0

// Binding (README, "The Compose binding"): Compose UI's ImageVector under the obfuscated name V0.e_2.

typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector

// The path nodes that the compiled icons list by hand: l_2 move to, j_2 horizontal line, r_2 vertical line, h_2.a close.
typealias l_2 = androidx.compose.ui.graphics.vector.PathNode.MoveTo

typealias j_2 = androidx.compose.ui.graphics.vector.PathNode.HorizontalTo

typealias r_2 = androidx.compose.ui.graphics.vector.PathNode.VerticalTo

object h_2 {
    val a: androidx.compose.ui.graphics.vector.PathNode = androidx.compose.ui.graphics.vector.PathNode.Close
}
