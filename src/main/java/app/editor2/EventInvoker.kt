/*
 * Zero-argument callback that casts the action to EditorController and dispatches one or two
 * events, chosen by kind. A non-controller action throws ClassCastException when the callback is
 * invoked.
 */
package app.editor2

import app.editor.EditorController
import app.editor2.CloseDialogDismissed as EditorEvent
import app.error.EditorException
import app.upload.asset.EditorTarget
import app.upload.asset.Failure

class EventInvoker(val action: EditorTarget, val kind: Int) : () -> Unit {
    override fun invoke() {
        invokeKind()
    }

    private fun invokeKind() {
        // Only kinds 0, 1 and 2 dispatch this event. Kind 3 and unmatched kinds dispatch other
        // first events.
        val event = EditorEvent
        when (kind) {
            0, 2 -> {
                val controller = action as EditorController
                controller.dispatchEvent(event)
            }
            1 -> {
                val controller = action as EditorController
                controller.dispatchEvent(event)
                // Kind 1 follows the event with a Failure that holds null.
                controller.dispatchEvent(Failure(null))
            }
            3 -> {
                val errorEvent = ItemContainer
                val controller = action as EditorController
                controller.dispatchEvent(errorEvent)
                // Kind 3 follows ItemContainer with a Failure wrapping an EditorException, whose
                // message ends with the value of ColorFilterTint.NO_INTERNET.
                controller.dispatchEvent(Failure(EditorException("Editor exception: errorCode = " + ColorFilterTint.NO_INTERNET)))
            }
            else -> {
                // Kinds outside 0 to 3 dispatch CategoryItem and nothing else.
                val fallbackEvent = CategoryItem
                val controller = action as EditorController
                controller.dispatchEvent(fallbackEvent)
            }
        }
    }
}
