package vector

import androidx.compose.ui.graphics.vector.PathNode

// Binding (README, "The Compose binding"): Compose's vector path nodes and ImageVector builder under the
// asset library icons' names.

typealias IconBuilder = ImageVectorBuilder

typealias MoveTo = PathNode.MoveTo

typealias LineTo = PathNode.LineTo

typealias HorizontalTo = PathNode.HorizontalTo

typealias VerticalTo = PathNode.VerticalTo

typealias ClosePath = PathNode.Close

/** The close node as the compiled icons read it (ClosePath.INSTANCE). */
val PathNode.Close.INSTANCE: PathNode.Close
    get() = this
