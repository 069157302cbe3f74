package app.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import layout.BoxChildData
import layout.Boxes
import layout.Columns

// Binding (README, "The Compose binding"): the layout names of app/ui4's compiled cards: a card's
// content scope (material3 Card: ColumnScope), a button's (RowScope), Box and Column measure
// policies, a Box child's alignment and the size modifiers (sizes in dp).

typealias CardScope = androidx.compose.foundation.layout.ColumnScope

typealias ButtonScope = androidx.compose.foundation.layout.RowScope

@Suppress("FunctionName")
fun AlignedModifier(alignment: Alignment, matchParentSize: Boolean): Modifier = BoxChildData(alignment, matchParentSize)

object Arrangements {
    val vertical: Arrangement.Vertical = Arrangement.Top
}

object BoxPolicies {
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        Boxes.measurePolicy(alignment, propagateMinConstraints, composer)
}

object ColumnPolicies {
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        Columns.measurePolicy(arrangement, alignment, composer)
}

object SizeModifiers {
    fun fill(modifier: Modifier): Modifier = modifier.fillMaxSize()

    fun sized(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
}
