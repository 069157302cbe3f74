/*
 * Gesture-scope job that wraps onAction in a ForwardingLambda and runs tap detection with that
 * handler.
 */
package ui.timeline

import app.actions.ForwardingLambda
import app.input.GestureScope
import app.input.gestures.TapGestures

class ObserveActionCoroutine(
    val onAction: (Any?) -> Any?,
) : suspend (GestureScope) -> Unit {

    override suspend fun invoke(scope: GestureScope) {
        val handler = ForwardingLambda(18, onAction)
        TapGestures.detect(scope, null, handler, 7)
    }
}
