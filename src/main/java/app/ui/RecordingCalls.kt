package app.ui

import recording.RecordingController

/** The controller's isActive, called as a function by ContextAction. */
internal fun RecordingController.isActive(): Boolean = isActive
