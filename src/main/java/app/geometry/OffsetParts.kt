package app.geometry

import androidx.compose.ui.geometry.Offset

/** Binding (README, "The Compose binding"): an Offset's coordinates. */
object OffsetParts {
    fun x(offset: Offset): Float = offset.x

    fun y(offset: Offset): Float = offset.y
}
