package app.frame;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;

/**
 * Binding: the pointer-event scope's suspend calls in compiled form (the scope, its
 * arguments and the caller's continuation), for FrameScope: awaitPointerEvent and awaitFirstDown in
 * the main pass.
 */
final class FrameCalls {
    private FrameCalls() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Object nextFrame(AwaitPointerEventScope scope, Continuation continuation) {
        return scope.awaitPointerEvent(PointerEventPass.Main, continuation);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static Object firstDown(AwaitPointerEventScope scope, boolean requireUnconsumed, Continuation continuation) {
        return TapGestureDetectorKt.awaitFirstDown(scope, requireUnconsumed, PointerEventPass.Main, continuation);
    }
}
