package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): Column's, Box's and Row's measure policies under the asset
// library's names (layout.Columns, layout.Boxes, layout.Rows).

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        Columns.measurePolicy(arrangement, alignment, composer)
}

object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        Boxes.measurePolicy(alignment, propagateMinConstraints, composer)

    /** measurePolicy under the second name that the editor sheet's layout calls it by. */
    @JvmStatic
    fun rememberMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        measurePolicy(alignment, propagateMinConstraints, composer)

    /** A Box with only a modifier (its size and background). */
    @JvmStatic
    fun box(modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) = BoxCalls.box(modifier, composer, changed)
}

object RowLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        Rows.measurePolicy(arrangement, alignment, composer)
}

val Arrangement.TOP: Arrangement.Vertical
    get() = Arrangement.Top

val Arrangement.CENTER: Arrangement.HorizontalOrVertical
    get() = Arrangement.Center

val Arrangement.SPACE_BETWEEN: Arrangement.HorizontalOrVertical
    get() = Arrangement.SpaceBetween

/** Arrangement.spacedBy(space.dp), as the asset row spaces its items. */
fun Spacing(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
