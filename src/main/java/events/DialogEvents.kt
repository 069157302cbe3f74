package events

import app.editor.EditorAction

/** A dialog's confirm button (EventSender kinds 0, 3 and 6): whether it confirms. */
data class ConfirmEvent(val confirmed: Boolean) : EditorAction

/** A dialog's retry button (EventSender kinds 2, 5 and 8). */
class RetryEvent : EditorAction {
    override fun equals(other: Any?): Boolean = other is RetryEvent

    override fun hashCode(): Int = RetryEvent::class.hashCode()

    override fun toString(): String = "RetryEvent"
}
