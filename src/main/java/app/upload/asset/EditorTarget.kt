package app.upload.asset

/** What the editor's dialogs send their events to (EventInvoker): the editor's view model, the events' sink. */
typealias EditorTarget = app.event.EditorEventSink
