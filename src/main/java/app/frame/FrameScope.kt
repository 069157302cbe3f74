package app.frame

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Binding (README, "The Compose binding"): a gesture's pointer-event scope as
 * app.lambda.PageLoaderJob takes it, a plain parameter of a suspend function: [nextFrame] awaits the
 * next pointer event, [firstDown] the first press. Compose's scope restricts its suspend calls to
 * its own blocks, so they go through FrameCalls (Java) with this function's continuation.
 */
class FrameScope(val pointerScope: AwaitPointerEventScope) {
    suspend fun nextFrame(): PointerEvent =
        suspendCoroutineUninterceptedOrReturn { continuation -> FrameCalls.nextFrame(pointerScope, continuation) }

    suspend fun firstDown(requireUnconsumed: Boolean): PointerInputChange =
        suspendCoroutineUninterceptedOrReturn { continuation -> FrameCalls.firstDown(pointerScope, requireUnconsumed, continuation) }
}
