package layout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.actions2.TimelineLambda
import app.timeline.TimelineController
import viewmodels.TimelineViewModel

/**
 * The timeline's track list content (app.actions2.TimelineLambda kind 2): one item per track of the
 * timeline's data source, each composed by TimelineLambda kind 1 (the track's row, handing its clips'
 * changes to [onSelect]; [flags] are the lambda's change flags). The horizontal scroll, the half
 * width in pixels and the view model are what the caller hands on; the rows read none of them.
 */
class TrackRowContent(
    @JvmField val model: TimelineController,
    @JvmField val onSelect: Function1<Any?, Any?>,
    @JvmField val flags: Int,
    @JvmField val horizontalScroll: ScrollState,
    @JvmField val halfWidthPx: Int,
    @JvmField val viewModel: TimelineViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val tracks = model.dataSource.getTimeline()
        @Suppress("UNCHECKED_CAST")
        val row = TimelineLambda(tracks, model, onSelect, flags, 1) as (@Composable LazyItemScope.(Int) -> Unit)
        scope.items(tracks.size, itemContent = row)
    }
}
