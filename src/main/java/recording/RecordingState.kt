package recording

import app.timeline.TimedItem
import kotlin.time.Duration

/**
 * The camera's recording: its timer mode, the clips recorded so far, the recorded duration, whether
 * it is busy (a toggle is ignored then) and its status.
 */
data class RecordingState(
    val mode: RecordingMode,
    val clips: List<TimedItem>,
    val duration: Duration,
    val isBusy: Boolean,
    val status: RecordingStatus,
)
