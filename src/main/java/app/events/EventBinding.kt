package app.events

/**
 * A registered event handler: the function the dispatch posts with the event's payload.
 */
class EventBinding(val handler: Any?)
