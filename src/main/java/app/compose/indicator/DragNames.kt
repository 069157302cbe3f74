package app.compose.indicator

/** The slider's drag state, as LoadingStateCoroutine reads it (isDragging, dragScope, mutex). */
typealias DraggingState = app.swipe.LoadingFlag

/**
 * UserInputCoroutine as DragLambda makes it, in its compiled form (a completion, null, last): the
 * block that a tap launches, its drag and then the latest finish callback.
 */
fun UserInputCoroutine(dragState: m0.b0_2, onFinished: B0.Z0_2<*>, completion: kotlin.coroutines.Continuation<*>?): suspend (app.coroutine2.G_2) -> Unit =
    { scope -> UserInputCoroutine(dragState, onFinished)(scope) }
