package tasks

import events.EventSource
import pipette.PipetteController

/** The overlay panel's name for the delayed trigger pipette.PipetteController. */
typealias UpdateTask = PipetteController

/** The overlay panel's name for the trigger's listeners. */
val PipetteController.listeners: EventSource
    get() = eventSource
