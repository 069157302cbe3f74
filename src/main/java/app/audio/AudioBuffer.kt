package app.audio

/**
 * An audio clip's buffer as its timeline action reads it (app.ui.compose5.ActionDispatcher kind 3):
 * its playback, which reports the time played so far (null when it reports none) and the probe it
 * was paused at.
 */
class AudioBuffer(val playback: Playback) {
    interface Playback {
        fun elapsedMs(): Float?

        fun pausedProbeRef(): Any?
    }
}
