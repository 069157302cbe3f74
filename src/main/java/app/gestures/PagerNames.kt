package app.gestures

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.geometry.Offset
import app.ui.compose3.p1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Binding (README "The Compose binding"): the slider's gesture names in their compiled
// form (the continuation passed by hand): its drag state, a press and its cancellation, tap detection.

typealias PagerState = DraggableState

typealias PressScope = PressGestureScope

typealias GestureCancelledException = GestureCancellationException

/** `detectTaps(scope, onPress, onTap, completion, mask)`: detectTapGestures (GestureSuspendLambda). */
object TapGestures {
    fun detectTaps(scope: PointerInputScope?, onPress: Any, onTap: Function1<Offset, Any?>?, completion: Continuation<Any?>, mask: Int): Any? =
        (suspend { p1_2.d(scope!!, onPress, onTap, mask) }).startCoroutineUninterceptedOrReturn(completion)
}
