package app.graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

// Binding (README, "The Compose binding"): Compose's brushes and the platform canvas under Compose's.
typealias PaintSource = androidx.compose.ui.graphics.Brush

typealias CustomPaintSource = androidx.compose.ui.graphics.ShaderBrush

object ColorConverter {
    fun nativeCanvas(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}
