package tasks

import events.EventSource
import pipette.PipetteController

/** The overlay panel's name for the delayed trigger pipette.PipetteController. */
typealias UpdateTask = PipetteController

/** The overlay panel's name for the trigger's listeners. */
@Suppress("UNCHECKED_CAST")
val PipetteController.listeners: EventSource<PipetteController.Event>
    get() = eventSource as EventSource<PipetteController.Event>
