package app.timeline

import androidx.compose.foundation.lazy.LazyListState
import app.track.PageRef
import app.ui.compose5.PageModel

/*
 * Names that emitCoroutine calls the timeline's list and selection by.
 */

/** Scrolls the list to the item at [index] (at its next layout, when it has none yet). */
fun LazyListState.scrollTo(index: Int) = requestScrollToItem(index)

/** The timeline's clip at [index]: the tracks' clips in order, then the background track's (refreshThumbnails' order). */
fun TimelineDataSource.itemAt(index: Int): PageModel =
    (getTimeline().flatMap { (it as PageRef).blocks } + backgroundTrack.blocks)[index] as PageModel

/** Selects [item], the clip at [index] of the timeline, as a tap on it does. */
@Suppress("UNUSED_PARAMETER")
fun TimelineController.select(index: Int, item: PageModel) {
    selectedBlock.value = item
}
