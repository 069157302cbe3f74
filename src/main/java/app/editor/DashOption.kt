package app.editor

import app.upload.asset.Action

/** The editor event that an audio clip's playback sends: the time played so far and the probe it was paused at. */
data class DashOption(val elapsedMs: Float, val pausedProbeRef: Any?) : Action
