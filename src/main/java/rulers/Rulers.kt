package rulers

import androidx.compose.runtime.Composer
import app.assets.TimelineRuler
import app.timeline.PixelTimeConverter
import kotlin.time.Duration
import timeline.ZoomState

/** The timeline's ruler as app.actions2's timeline lambda calls it. */
object Rulers {
    /**
     * app.assets.TimelineRuler over [totalDuration], [height] dp high, its labels placed at the
     * timeline's zoom: the converter's scale (dp per second) in the ruler's ZoomState units.
     */
    @JvmStatic
    fun timeRuler(totalDuration: Duration, zoom: PixelTimeConverter, height: Int, endPadding: Float, composer: Composer, changed: Int) {
        val zoomState = ZoomState(zoom.getZoom() * zoom.baseScale / ZoomState.DP_PER_SECOND)
        TimelineRuler(totalDuration, zoomState, height.toFloat(), endPadding, composer, changed)
    }
}
