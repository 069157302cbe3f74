package app.event

/** What the editor's events are sent to: the editor controller. */
interface EditorEventSink
