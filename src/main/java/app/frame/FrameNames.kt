@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.frame

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

// Binding (README, "The Compose binding"): Compose's pointer input under the names that
// app.lambda's PageLoaderJob and CollectorJob give it. ValueFlow is the pointer block's scope,
// FrameScope (FrameScope.kt) the scope that awaits each pointer event; a frame's pages are its
// changes; a page is visible while its pointer is down, its time is the pointer's id and its
// colorValue the pointer's position (packed).

typealias ValueFlow = PointerInputScope

val PointerEvent.pages: List<PointerInputChange> get() = changes

val PointerInputChange.visible: Boolean get() = pressed

val PointerInputChange.time: Long get() = id.value

val PointerInputChange.colorValue: Long get() = position.packedValue
