@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package timing

import app.playback.SampleRate
import kotlin.time.Duration

/** The timeline's defaults. */
object TimelineDefaults {
    /** How far inside a clip the playhead must be to split it there: the timeline's edge margin (SampleRate.EDGE_MARGIN). */
    val splitMargin: Duration = Duration(SampleRate.EDGE_MARGIN)
}
