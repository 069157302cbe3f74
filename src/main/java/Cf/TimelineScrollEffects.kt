package Cf

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import app.timeline.PlaybackSeeker
import app.timeline.TimelineController
import hd.a
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timeline.ZoomState
import zf.a

// The timeline box's effects (app.ui.content.ComposeContentLambda's kind 4), each a LaunchedEffect
// block made with the values that the box hands it (the trailing null is the compiled form's
// completion, unused).

/**
 * While the timeline is scrolled by hand the playback pauses ([wasPlaying] remembers that it played);
 * when the scroll ends a paused playback plays again.
 */
@Suppress("UNUSED_PARAMETER")
fun h_2(scrolling: Boolean, playback: PlaybackSeeker, timeline: TimelineController, wasPlaying: MutableState<Any?>, completion: Any?): suspend CoroutineScope.() -> Unit = {
    if (scrolling) {
        if (playback.isPlaying.value == true) {
            wasPlaying.value = true
            playback.toggle()
        }
    } else if (wasPlaying.value == true) {
        wasPlaying.value = false
        playback.toggle()
    }
}

/** While the timeline is scrolled by hand, the playback seeks to the time at the scroll position ([onePixel]: one pixel in dp). */
@Suppress("UNUSED_PARAMETER")
fun i_2(scrolling: Boolean, zoom: ZoomState, scrollState: ScrollState, onePixel: Float, timeline: TimelineController, playback: PlaybackSeeker,
        completion: Any?): suspend CoroutineScope.() -> Unit = {
    if (scrolling) {
        playback.seekTo(zoom.durationFor(scrollState.value * onePixel).a)
    }
}

/** Unless the timeline is scrolled by hand, it scrolls to the playback's position at the zoom ([pixelsPerDp]: one dp in pixels). */
fun k_2(scrolling: Boolean, scope: CoroutineScope, scrollState: ScrollState, zoom: ZoomState, playback: PlaybackSeeker, pixelsPerDp: Int,
        completion: Any?): suspend CoroutineScope.() -> Unit = {
    if (!scrolling) {
        val target = (zoom.offsetFor(playback.a()) * pixelsPerDp).toInt()
        scope.launch { scrollState.scrollTo(target) }
    }
}
