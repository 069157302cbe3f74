package app.drawing

import androidx.compose.ui.graphics.vector.PathNode

// Binding (README, "The Compose binding"): Compose's vector path nodes and the ImageVector builder
// (vector.ImageVectorBuilder) under the timeline icon's names.

typealias VectorBuilder = vector.ImageVectorBuilder

typealias MoveTo = PathNode.MoveTo

typealias LineTo = PathNode.LineTo

typealias HorizontalLineTo = PathNode.HorizontalTo

typealias VerticalLineTo = PathNode.VerticalTo

typealias CloseSubpath = PathNode.Close

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
