/*
 * Paints a placeholder's shimmer: an endlessly restarting animation slides a three-stop gradient
 * along x. ShimmerModifier's invoke reaches ShimmerBackground through ShimmerCalls, which passes 0
 * in place of the changed argument.
 */
package shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The loading shimmer of a placeholder: a light band that sweeps across, over and over. */
object ShimmerModifier : (Modifier, androidx.compose.runtime.Composer, Int) -> Modifier {
    val INSTANCE
        get() = this

    override fun invoke(modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int): Modifier =
        ShimmerCalls.shimmer(modifier, composer)
}

@Composable
fun ShimmerBackground(modifier: Modifier): Modifier {
    // offset climbs linearly from 0 to 1000 over 1200 ms, then jumps back to 0; at 600 ms it is
    // 500.
    val offset = rememberInfiniteTransition(label = "shimmer").animateFloat(
        0f, 1000f, infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart), label = "shimmer"
    )
    val colors = listOf(Color(0x1F000000), Color(0x0F000000), Color(0x1F000000))
    // The gradient spans the 500 px that end at offset, for example 0 to 500 when offset is 500;
    // its fainter middle stop is the band that moves.
    return modifier.background(Brush.linearGradient(colors, start = androidx.compose.ui.geometry.Offset(offset.value - 500f, 0f),
        end = androidx.compose.ui.geometry.Offset(offset.value, 0f)))
}
