package trackviews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.timeline.TimelineController
import app.ui.compose5.PageModel
import app.ui.compose5.TimelineClip
import app.ui.compose5.applyClipAction
import tracks.Track
import tracks.TrackMetrics

/** A timeline track's row in compiled form (the composer passed by hand), as app.actions2's timeline lambda calls it. */
object TrackViews {
    /**
     * [track]'s clips in a row [TrackMetrics.ROW_HEIGHT] dp high, each a [TimelineClip] (with its trim
     * handles) at its time offset on the timeline's zoom. A clip's change (a trim, a move, a tap) is
     * made on its block in the engine and then handed to [onSelect]. Defaults bit 4: no modifier.
     */
    @JvmStatic
    fun trackRow(
        track: Track,
        model: TimelineController,
        modifier: Modifier?,
        onSelect: Function1<Any?, Any?>,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) {
        val rowModifier = if ((defaults and 4) != 0 || modifier == null) Modifier else modifier
        composer.startReplaceableGroup(-1_417_226_613)
        val content: @Composable () -> Unit = { TrackRow(track, model, rowModifier, onSelect) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
        composer.endReplaceableGroup()
    }
}

@Composable
private fun TrackRow(track: Track, model: TimelineController, modifier: Modifier, onSelect: (Any?) -> Any?) {
    Box(modifier.testTag("trackRow").height(TrackMetrics.ROW_HEIGHT.dp)) {
        for (clip in track.clips.toList()) {
            val page = clip as PageModel
            key(page.id) {
                val start = model.pixelConverter.timeToPixels(page.timeOffset)
                TimelineClip(page, model, Modifier.offset(x = start.dp)) { action ->
                    model.applyClipAction(page, action)
                    onSelect(action)
                }
            }
        }
    }
}
