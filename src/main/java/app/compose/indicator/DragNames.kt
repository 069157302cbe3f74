package app.compose.indicator

/** The slider's drag state, as LoadingStateCoroutine reads it (isDragging, dragScope, mutex). */
typealias DraggingState = app.swipe.LoadingFlag
