/*
 * Runs one video capture at a time through CameraX and keeps the result as Compose state.
 * onRecordToggle is the entry point: it cancels a countdown, stops an active capture, runs a
 * per-second countdown coroutine before starting, or starts at once. startRecording prepares a
 * file in the app's files directory and registers a listener. That listener's Status events update
 * the elapsed time and stop the capture once the total limit is hit, and its Finalize event either
 * appends a clip or deletes the file. The active Recording lives in the shared RecorderHolder,
 * which stopRecording closes and the Finalize handler clears.
 */
package recording

import android.content.Context
import android.net.Uri
import androidx.camera.video.ExperimentalPersistentRecording
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.RecordingStats
import androidx.camera.video.VideoRecordEvent
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import app.timeline.TimedItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * When isUnlimited is true, maxDuration is never compared against, so captures can run without a
 * limit.
 */
class RecordingController(
    private val maxDuration: Duration,
    private val isUnlimited: Boolean,
    private val coroutineScope: CoroutineScope,
    private val recorderHolder: RecorderHolder
) {
    /**
     * Held in Compose state, so UI that reads state recomposes on each setState; it starts idle
     * with no clips.
     */
    private val stateHolder = mutableStateOf(
        RecordingState(
            RecordingMode.IDLE,
            emptyList(),
            Duration.ZERO,
            false,
            IdleState
        )
    )
    /**
     * Kept so cancelRecording can cancel the countdown coroutine before it starts a capture.
     */
    private var recordingJob: Job? = null

    fun deleteFile(uri: Uri) {
        // runCatching absorbs both a null path, where checkNotNull throws, and a failing delete;
        // the delete result is ignored.
        runCatching { File(checkNotNull(uri.path)).delete() }
    }
    fun setState(state: RecordingState){
        stateHolder.value = state
    }
    /**
     * StoppingState counts as active, so stopRecording still closes the recording while it is
     * finishing.
     */
    val isActive: Boolean
        get() = state.status is RecordingInProgressState || state.status is StoppingState
    /**
     * Sums every clip duration plus the in-progress time, which defaults to the current elapsed
     * value or null when not recording. For example, clips of 3 s and 4 s with 2 s in progress
     * give 9 s.
     */
    fun totalDuration(
        clips: List<TimedItem> = state.clips,
        inProgress: Duration? = when (val s = state.status) {
            is RecordingInProgressState -> s.elapsed
            else -> null
        }
    ): Duration = clips.fold(0.toDuration(DurationUnit.SECONDS)) { acc, c -> acc + c.duration } + (inProgress ?: 0.toDuration(
        DurationUnit.SECONDS))

    /**
     * With maxDuration at 60 s, a total of exactly 60 s already counts as reached.
     */
    fun isDurationLimitReached(duration: Duration): Boolean =
        !isUnlimited && duration >= maxDuration

    val state: RecordingState
        get() = stateHolder.value

    /**
     * Only the status is reset; clips already collected stay in the state.
     */
    fun cancelRecording() {
        recordingJob?.cancel()
        recordingJob = null
        setState(
            state.copy(
                status = IdleState
            )
        )
    }

    @OptIn(ExperimentalPersistentRecording::class)
    fun startRecording(context: Context) {
        setState(
            state.copy(
                status = StoppingState
            )
        )
        // Stats of the latest status event, used when the final event reports none
        var lastStats: RecordingStats? = null
        // Runs on the main executor chosen below, so every state change from capture events
        // happens on the main thread.
        val listener: (VideoRecordEvent) -> Unit = { event ->
            when (event) {
                is VideoRecordEvent.Finalize -> {
                    recorderHolder.recording = null
                    val uri = event.outputResults.outputUri
                    // A duration-limit error still leaves a usable file, so only other errors
                    // discard the clip and its file.
                    if (event.hasError() && event.error != VideoRecordEvent.Finalize.ERROR_DURATION_LIMIT_REACHED) {
                        deleteFile(uri)
                        setState(state.copy(status = IdleState))
                    } else {
                        // If the final stats report zero recorded time, the stats from the last
                        // Status event are used, and zero if there were none.
                        val recordedNanos = event.recordingStats.recordedDurationNanos.takeIf { it > 0 }
                            ?: lastStats?.recordedDurationNanos ?: 0L
                        val newClip = TimedItem(uri, recordedNanos.nanoseconds)
                        setState(
                            state.copy(
                                status = IdleState,
                                clips = state.clips + newClip,
                            )
                        )
                    }
                }

                is VideoRecordEvent.Status -> {
                    lastStats = event.recordingStats
                    val elapsed = event.recordingStats.recordedDurationNanos.nanoseconds
                    // Elapsed is passed explicitly because state still holds the previous value;
                    // stopRecording only closes the capture, and the clip is added later by
                    // Finalize.
                    if (isDurationLimitReached(totalDuration(inProgress = elapsed))) {
                        stopRecording()
                    }
                    setState(
                        state.copy(
                            status = RecordingInProgressState(elapsed)
                        )
                    )
                }

                else -> Unit
            }
        }
        val outputDir = context.filesDir
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(System.currentTimeMillis())
        // The name uses local time to the second, inside the app-private files directory.
        val fileOutput = File(outputDir, "VIDEO_${timestamp}.mp4")
        val options = FileOutputOptions.Builder(fileOutput).build()
        val pendingRecording =
            recorderHolder.provider.output.prepareRecording(context, options)
        pendingRecording.asPersistentRecording()
        pendingRecording.withAudioEnabled()
        val executor = ContextCompat.getMainExecutor(context)
        // Storing the Recording lets stopRecording close it; the Finalize handler sets it back to
        // null.
        recorderHolder.recording = pendingRecording.start(executor, listener)
    }

    fun stopRecording(){
        // A countdown has no capture yet, so stopping it means cancelling the timer job.
        if (state.status is CountdownState) { cancelRecording() }
        else if (isActive) {
            recorderHolder.recording?.close()
            recorderHolder.recording = null
        }
    }

    fun onRecordToggle(context: Context) {
        // Toggles are ignored while the state reports busy.
        if (state.isBusy) return
        when {
            state.status is CountdownState -> cancelRecording()
            isActive -> stopRecording()
            // A non-idle mode supplies a countdown length. With 3 seconds, the shown values are 3,
            // 2 and 1, and after the third delay secondsLeft reaches 0 and the loop breaks to
            // start capture.
            state.mode != RecordingMode.IDLE -> {
                val totalSeconds = state.mode.countdownSeconds
                var secondsLeft = totalSeconds
                setState(
                    state.copy(
                        status = CountdownState(
                            secondsLeft = secondsLeft,
                            totalSeconds = totalSeconds
                        )
                    )
                )
                // Counts down once per second, then starts the recording
                recordingJob = coroutineScope.launch {
                    while (this.isActive && secondsLeft > 0) {
                        delay(1000)
                        secondsLeft--
                        if (secondsLeft == 0) break
                        val status = state.status as? CountdownState ?: break
                        setState(state.copy(status = CountdownState(secondsLeft, status.totalSeconds)))
                    }
                    // yield throws if the job was cancelled, so a cancelled countdown never
                    // reaches startRecording.
                    yield(); startRecording(context)
                }
            }

            else -> startRecording(context)
        }
    }


    companion object {
        /** The controller for a Java caller, the maximum duration given in nanoseconds (the constructor takes a Duration). */
        @JvmStatic
        fun create(maxDurationNanos: Long, isUnlimited: Boolean, coroutineScope: CoroutineScope, recorderHolder: RecorderHolder) =
            RecordingController(maxDurationNanos.nanoseconds, isUnlimited, coroutineScope, recorderHolder)
    }
}
