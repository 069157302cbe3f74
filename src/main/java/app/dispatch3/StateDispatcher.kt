package app.dispatch3

import androidx.compose.foundation.ScrollState
import app.timeline.TimelineController
import app.ui.compose5.PageModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each collected value to [owner] and [state] by [kind]. Kind 9 (the timeline's selection,
 * CollectSourceCoroutine): the timeline's scroll state [state] moves to the start of the selected
 * clip, its time offset in display pixels at the current zoom.
 */
class StateDispatcher(private val kind: Int, private val owner: Any?, private val state: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val controller = owner as TimelineController
        val page = value as PageModel
        (state as ScrollState).scrollTo(controller.pixelConverter.timeToDisplayPixels(page.timeOffset).toInt())
    }
}
