package app.imaging

import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverVideo

// Binding (README, "Library names"): the video saver's states under the names that ImageTask's
// progress step calls: the trim's H() start and D() end, the progress state's u(total, done) and
// the saver's setProgressUpdateEnabled.

fun TrimSettings.H(): Long = getTrimmedLength()

fun TrimSettings.D(): Long = getEffectiveDuration()

fun ProgressState.u(total: Long, done: Long) = updateProgress(total, done)

fun RoxSaverVideo.setProgressUpdateEnabled(enabled: Boolean) {
    progressUpdateEnabled = enabled
}
