package layout

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

// Binding (README, "The Compose binding"): foundation-layout's fill element (FillElement: direction 0
// vertical, 1 horizontal, 2 both, and the fraction) and its inspector block, as IndicatorDot builds them.

/** Fills the fraction of the incoming maximum size in the direction. */
fun FillModifier(direction: Int, fraction: Float, @Suppress("UNUSED_PARAMETER") inspectorInfo: Any?): Modifier = when (direction) {
    0 -> Modifier.fillMaxHeight(fraction)
    1 -> Modifier.fillMaxWidth(fraction)
    else -> Modifier.fillMaxSize(fraction)
}

/** The fill's inspector block: its name (kind 1 fillMaxWidth) and fraction. */
class FillInspector(private val fraction: Float, private val kind: Int) : (InspectorInfo) -> Unit {
    override fun invoke(info: InspectorInfo) {
        info.name = when (kind) {
            0 -> "fillMaxHeight"
            1 -> "fillMaxWidth"
            else -> "fillMaxSize"
        }
        info.properties["fraction"] = fraction
    }
}
