package app.ui.compose

/** An event that hands the editor's context to the event handler that the composition provides (ToggleDispatcher). */
class ContextEvent(val context: Any?)
