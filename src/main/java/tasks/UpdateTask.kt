package tasks

import events.EventSource
import timing.PipetteController

/** The overlay panel's name for the delayed trigger timing.PipetteController. */
typealias UpdateTask = PipetteController

/** The overlay panel's name for the trigger's listeners. */
val PipetteController.listeners: EventSource<PipetteController.Event>
    get() = callbacks
