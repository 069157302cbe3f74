package app.offsets

import androidx.compose.ui.geometry.Offset

/** Binding (README, "The Compose binding"): Offset(x, y). */
object OffsetFactory {
    fun of(x: Float, y: Float): Offset = Offset(x, y)
}
