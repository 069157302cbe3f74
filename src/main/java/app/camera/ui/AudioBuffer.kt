package app.camera.ui

/**
 * What the recording timer last did, as the timer's state (TimerStateUpdater) records it from the
 * recording's status changes: started counting down, counted down into a recording, or cancelled.
 */
enum class AudioBuffer {
    TimerRunning,
    Recording,
    TimerCancelled,
}
