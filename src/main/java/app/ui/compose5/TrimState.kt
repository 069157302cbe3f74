@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose5

/**
 * What a timeline clip's trim handles (dragGesture, trackSettle, releaseGesture, trackGesture) read
 * of the clip: the timeline's block model. Durations are kotlin.time.Duration raw values.
 */
typealias TrimState = PageModel

/** Its ends can be dragged once the source's own length is known (a loaded clip). */
val PageModel.trimmable: Boolean get() = durationLoaded

/** The source's own length: an end handle keeps the clip within it; null for clips without a source. */
val PageModel.maxDuration: Long? get() = totalDuration?.rawValue

/** How much of the source lies before the clip. */
val PageModel.trimStart: Long get() = trimOffset

/** A background track's clip: its place follows the track (no body drag), its start is not bound by its time offset. */
val PageModel.pinned: Boolean get() = isInBackgroundTrack

/** How far a clip without a source can grow at its start: back to the timeline's start. */
val PageModel.maxExtension: Long get() = timeOffset

/** Every clip toggles its selection on a tap. */
val PageModel.clickable: Boolean get() = true
