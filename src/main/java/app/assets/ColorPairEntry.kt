package app.assets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ui.timeline.ColorPairForwarder

/** The asset UI's entries in compiled form (the composer passed by hand), as the timeline's restart lambdas call them. */
object AssetsUi {
    /**
     * A colour pair's entry: a circle in [backgroundColor] with a [borderColor] ring and a dot in
     * [contentColor] at its centre; defaults bit 0 leaves the modifier to Modifier. The restart
     * repeats the call through ColorPairForwarder.
     */
    @JvmStatic
    fun ColorPairEntry(
        modifier: Modifier?, backgroundColor: Long, contentColor: Long, borderColor: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val restart = composer.startRestartGroup(1_294_760_151)
        val entryModifier = if ((defaults and 1) != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = {
            Box(
                entryModifier.testTag("colorPair").size(32.dp)
                    .border(1.dp, Color(borderColor.toULong()), CircleShape)
                    .padding(1.dp).background(Color(backgroundColor.toULong()), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Box(Modifier.size(12.dp).background(Color(contentColor.toULong()), CircleShape))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(restart, 0)
        restart.endRestartGroup()?.updateScope(
            ColorPairForwarder(entryModifier, backgroundColor, contentColor, borderColor, changed, defaults)
        )
    }
}
