package app.capture

import android.location.Location

/** The camera's capture controller: the settings that a capture is saved with. */
class CaptureController(val settings: CaptureSettings = CaptureSettings())

/** What a captured photo is tagged with: the device location, once known. */
class CaptureSettings {
    var location: Location? = null
}
