package app.editor

/** An event of the canvas gestures (EditorController.onEvent records it while a text sheet is open). */
interface CanvasEvent

/** The canvas event of no gesture; it never counts as interaction. */
object IdleCanvasEvent : CanvasEvent, EditorAction

/** An event handled by the controller alone, never forwarded to the side effects. */
interface InternalEvent
