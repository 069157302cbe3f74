package app.graphics

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin

// Binding (README, "The Compose binding"): Compose graphics names.

typealias ComposePath = AndroidPath

typealias LayerProperties = androidx.compose.ui.graphics.GraphicsLayerScope

typealias PackedOrigin = TransformOrigin

typealias ColorValue = Color

/** A color from its packed value (Color's own bits, not ARGB). */
fun ColorValue(packed: Long): Color = Color(packed.toULong())

/** The color's packed value. */
val Color.packed: Long
    get() = value.toLong()

/** The origin as the layer takes it (compiled code passes it packed; Kotlin passes the value). */
val TransformOrigin.packed: TransformOrigin
    get() = this

/** A fresh matrix to transform the path with (AndroidPath keeps its own private). */
val AndroidPath.matrix: android.graphics.Matrix
    get() = android.graphics.Matrix()

val AndroidPath.platformPath: android.graphics.Path
    get() = internalPath

object PathOps {
    fun addPath(path: Path, other: Path) = path.addPath(other)
}
