@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package tracks

import app.timeline.PixelTimeConverter
import app.timeline.TimelineController
import app.timeline.TimelineDataSource
import app.ui.compose5.PageModel
import kotlin.time.Duration

// The timeline as app.actions2's timeline lambda lays it out: its model is the editor's
// TimelineController, its zoom the controller's PixelTimeConverter, its main track the data source's
// background track, and its sizes TrackMetrics.

typealias TimelineModel = TimelineController

/** The timeline's zoom: the controller's pixel/time converter. */
val TimelineController.zoom: PixelTimeConverter
    get() = pixelConverter

/** How long the timeline's content runs: the latest end of a clip on any track (none: zero). */
fun TimelineController.duration(): Duration {
    val clips = dataSource.getTimeline().flatMap { (it as Track).clips } + dataSource.backgroundTrack.clips
    val end = clips.maxOfOrNull { clip -> (clip as PageModel).let { Duration(it.timeOffset) + Duration(it.duration) } }
    return end ?: Duration.ZERO
}

/** What holds the main track: the timeline's data source. */
val TimelineController.main: TimelineDataSource
    get() = dataSource

/** The main track: the background track, drawn below the track list. */
val TimelineDataSource.track: Track
    get() = backgroundTrack

/** The width in dp that a duration takes at the current zoom. */
fun PixelTimeConverter.widthFor(duration: Duration): Float = timeToPixels(duration.rawValue)

/** The timeline's sizes in dp. No code gives them; they are the values the lambda's own comments use. */
object TrackMetrics {
    const val ROW_HEIGHT: Int = 48
    const val SPACING: Int = 8
    const val RULER_HEIGHT: Int = 24
}
