package recording

/**
 * The recording timer: how many seconds it counts down before the recording starts. IDLE starts
 * at once.
 */
open class RecordingMode(val countdownSeconds: Int) {
    companion object {
        @JvmField
        val IDLE = RecordingMode(0)
    }
}
