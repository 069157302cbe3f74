package Xe

import androidx.camera.video.VideoRecordEvent
import app.timeline.TimedItem
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import recording.IdleState
import recording.RecordingController
import recording.RecordingInProgressState
import recording.RecordingState

// The camera's recording under the obfuscated package Xe, as app.adapters.SwitchLambda's case 14
// (the recorder's event listener) and app.lazy.ActionFunction's cases 22 and 23 (delete the last
// clip, hand the clips back) call it: k_2 the recording controller (d() its state, g(state) sets it,
// e(duration) whether the limit is reached, i() stops the recording), a_2 its state (b the clips),
// b_2.a the idle status, c_2(elapsed) the in-progress status; s_2 a recorder event (a the time
// recorded so far), p_2 its start, q_2 its end (b the file written), r_2 a status while recording.
typealias k_2 = RecordingController
typealias a_2 = RecordingState
typealias b_2 = IdleState
typealias c_2 = RecordingInProgressState
typealias s_2 = VideoRecordEvent
typealias p_2 = VideoRecordEvent.Start
typealias q_2 = VideoRecordEvent.Finalize
typealias r_2 = VideoRecordEvent.Status

fun k_2.d(): RecordingState = state

fun k_2.g(state: RecordingState) = setState(state)

fun k_2.e(duration: Duration): Boolean = isDurationLimitReached(duration)

fun k_2.i() = stopRecording()

val a_2.b: List<TimedItem> get() = clips

val IdleState.a: IdleState get() = this

val s_2.a: Duration get() = recordingStats.recordedDurationNanos.nanoseconds

val q_2.b get() = outputResults.outputUri

/**
 * The job that ActionFunction's case 22 launches once the last clip is dropped from the state: it
 * deletes that clip's file (the controller's deleteFile). The last argument is the compiled form's
 * completion, always null at the call.
 */
@Suppress("UNUSED_PARAMETER")
fun h_2(controller: k_2, clip: TimedItem, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { controller.deleteFile(clip.uri) }

/**
 * A recording timer option (the recording's countdown mode): ComposeContentLambda's case 7 shows one
 * against the current one, and ActionFunction's case 21 hands the picked one to its callback.
 */
typealias o_2 = recording.RecordingMode

/**
 * The job that SwitchLambda's case 14 launches when the recorder reports its start: the status
 * becomes in-progress at the time the event reports recorded. The last argument is the compiled
 * form's completion, always null at the call.
 */
@Suppress("UNUSED_PARAMETER")
fun i_2(controller: k_2, event: s_2, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { controller.g(controller.d().copy(status = c_2(event.a))) }
