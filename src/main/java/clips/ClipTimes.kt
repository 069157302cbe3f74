@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package clips

import app.model.PageKind
import app.ui.compose5.PageModel
import kotlin.time.Duration

/** A clip's kind on the timeline (Video, Audio, ...): the timeline model's PageKind. */
typealias ClipType = PageKind

/**
 * A timeline clip's times as Durations, as the editor's split reads them (EditorActionLambda kind 2):
 * where it starts, how long it plays, how much of its source lies before it, and whether its place
 * is fixed (a background track places it).
 */
class ClipTimes(private val clip: PageModel) {
    val id: Int get() = clip.id
    val type: ClipType get() = clip.kind
    val startTime: Duration get() = Duration(clip.timeOffset)
    val duration: Duration get() = Duration(clip.duration)
    val hasTrim: Boolean get() = clip.supportsTrim
    val trimOffset: Duration get() = Duration(clip.trimOffset)
    val hasFixedOffset: Boolean get() = clip.isInBackgroundTrack
}
