package ui.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.CoreHelpers
import app.time.DurationUnit2
import app.timeline.PixelTimeConverter

/** The timeline's shapes in compiled form (the composer passed by hand), as ShapeComposableLambda calls them. */
object TimelineShapes {
    /**
     * A clip's shape that resizes with the zoom: [width] seconds wide at the converter's zoom (in
     * dp), [height] dp high, filled with the packed colour [color]; the restart repeats the call
     * through ShapeComposableLambda.
     */
    @JvmStatic
    fun resizeShape(color: Long, converter: PixelTimeConverter, width: Float, height: Float, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1_870_335_412)
        val content: @Composable () -> Unit = {
            val widthDp = converter.timeToPixels(CoreHelpers.durationFromDouble(width.toDouble(), DurationUnit2.SECONDS))
            Box(
                Modifier.testTag("resizeShape").size(widthDp.dp, height.dp)
                    .background(Color(color.toULong()), RoundedCornerShape(4.dp))
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(restart, 0)
        restart.endRestartGroup()?.updateScope(ShapeComposableLambda(color, converter, width, height, changed))
    }
}
