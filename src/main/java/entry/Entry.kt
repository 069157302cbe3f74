package entry

import app.ui.compose5.PageModel
import kotlin.time.Duration

/**
 * A timeline entry (z0.p0_2's variant 1): the timeline's block model, app.ui.compose5.PageModel. Its
 * durations are kotlin.time.Duration raw values: [start] the trim offset into the source, [end] the
 * source's own length (null for kinds without one); it is [editable] once that length is loaded and
 * [movable] within its source when it supports trimming (otherwise it has no source to keep within).
 */
typealias Entry = PageModel

val PageModel.start: Long get() = trimOffset

val PageModel.end: Duration? get() = totalDuration

val PageModel.editable: Boolean get() = durationLoaded

val PageModel.movable: Boolean get() = supportsTrim
