package app.recording

import ly.img.android.pesdk.ui.R
import recording.RecordingMode

// The recording timer's options, in the order that the timer's menu (app.lazy.ContentLambda) lists
// them: 3 seconds, 10 seconds, and off (the recording starts at once).

object LeadingRecordingMode {
    @JvmField
    val instance = RecordingMode(3, R.string.camera_timer_3)
}

object MiddleRecordingMode {
    @JvmField
    val instance = RecordingMode(10, R.string.camera_timer_10)
}

object TrailingRecordingMode {
    @JvmField
    val instance = RecordingMode.IDLE
}
