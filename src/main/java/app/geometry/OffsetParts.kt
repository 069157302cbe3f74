package app.geometry

import androidx.compose.ui.geometry.Offset

/** Binding (README, "The Compose binding"): an Offset's coordinates. */
object OffsetParts {
    fun x(offset: Offset): Float = offset.x

    fun y(offset: Offset): Float = offset.y
}


/** Binding: a position as the slider's gestures hand it on. */
typealias Point = Offset

/** Binding: a press's position (SelectAnimation's `Position.Zero`). */
typealias Position = Offset

/** Binding: the rectangle that a bring-into-view request names (ActionDispatcher kind 4). */
typealias OffsetValue = androidx.compose.ui.geometry.Rect
