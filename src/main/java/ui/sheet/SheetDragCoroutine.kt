/*
 * Suspends in tap-gesture detection on the given pointer scope, passing onDrag wrapped in a
 * TapLambda of kind 2.
 */
package ui.sheet

import callbacks.TapLambda
import gestures.TapGestures
import input.PointerInputScope

public class SheetDragCoroutine(
    public val onDrag: Function0<*>,
) {
    public suspend fun run(pointerScope: PointerInputScope) {
        TapGestures.detectTapGestures(pointerScope, null, TapLambda(2, onDrag))
    }
}
