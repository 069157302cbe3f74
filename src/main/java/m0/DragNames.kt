package m0

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState

// Binding (README, "The Compose binding"): foundation's DraggableState under m0.b0_2 (a
// slider's drag state), a its drag.
typealias b0_2 = DraggableState

suspend fun DraggableState.a(priority: MutatePriority, block: suspend DragScope.() -> Unit) = drag(priority, block)
