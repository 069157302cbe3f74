package callbacks

/** The camera screen's name for the event listeners of a timing.PipetteController. */
typealias PipetteListener = events.EventSource<timing.PipetteController.Event>
