package recording

import kotlin.time.Duration

/** Where the camera's recording stands. */
sealed interface RecordingStatus

/** Nothing is recorded, and no countdown runs. */
object IdleState : RecordingStatus

/** The recorder is being started or closed. */
object StoppingState : RecordingStatus

/**
 * The timer counts down before the recording starts. The timer's state (app.camera.ui.TimerStateUpdater)
 * reads the seconds left as primary and the seconds counted from as secondary.
 */
data class CountdownState(val secondsLeft: Int, val totalSeconds: Int) : RecordingStatus {
    @JvmField
    val primary: Int = secondsLeft

    @JvmField
    val secondary: Int = totalSeconds
}

/** A clip is being recorded, for the time elapsed so far. */
data class RecordingInProgressState(val elapsed: Duration) : RecordingStatus
