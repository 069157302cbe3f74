package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/** Binding (README, "The Compose binding"): dp (as a float) to pixels and back at the composition's density. */
object DensityConversions {
    @Composable
    fun dpToPx(dp: Float): Float = with(LocalDensity.current) { dp.dp.toPx() }

    @Composable
    fun pxToDp(px: Float): Float = with(LocalDensity.current) { px.toDp().value }
}
