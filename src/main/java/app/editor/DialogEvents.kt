package app.editor

/*
 * The events of the editor's dialogs and steps, as EventSender and ToggleDispatcher send them to
 * the controller (its onEvent hands them on to the screen and the editor's onEvent).
 */

/** A dialog's dismiss button (EventSender kinds 1, 4 and 7). */
object DismissEvent : EditorAction

/** Back (EventSender kind 9). */
object BackEvent : EditorAction

/** A toggle set to [checked] (EventSender kinds 10 and 11), for the item at [index] if one is named. */
data class ToggleEvent(val checked: Boolean, val index: Int? = null, val fromUser: Boolean = false) : EditorAction

/** Reset (EventSender kind 12). */
object ResetEvent : EditorAction

/** Next (EventSender kind 13). */
object NextEvent : EditorAction

/** Done (EventSender's other kinds). */
object DoneEvent : EditorAction
