/*
 * Holds a ruler's duration, zoom, height, end padding and flags, and composes TimelineRuler again
 * with them on each invoke.
 */
package ruler

import androidx.compose.runtime.Composer
import app.assets.TimelineRuler
import app.ui.compose.updateChangedFlags
import timeline.ZoomState
import kotlin.time.Duration

/** Restart block of TimelineRuler. */
class RulerRestart(
    private val totalDuration: Duration,
    private val zoomState: ZoomState,
    private val height: Float,
    private val endPadding: Float,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The passed int goes unused; changed or 1 sets the lowest flag bit, so 4 becomes 5.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        TimelineRuler(totalDuration, zoomState, height, endPadding, composer, updateChangedFlags(changed or 1))
}
