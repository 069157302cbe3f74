package events

/** Binding: the asset library's events are the editor events of the action package. */
typealias LibraryEvent = action.EditorEvent
