package app.ui.compose4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): foundation-layout's names as ContentLambda's compiled
// layouts call them from this package: BoxWithConstraints' scope (its own class is private), the
// column's and row's measure policies, scopes and arrangements, and the size and padding modifiers
// (sizes in dp as floats).

/** BoxWithConstraints' scope: the incoming [constraints], read in dp through the measure scope's [density]. */
class BoxConstraintsScope(private val density: Density, override val constraints: Constraints) : BoxWithConstraintsScope {
    override val minWidth: Dp get() = with(density) { constraints.minWidth.toDp() }
    override val maxWidth: Dp get() = with(density) { if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else Dp.Infinity }
    override val minHeight: Dp get() = with(density) { constraints.minHeight.toDp() }
    override val maxHeight: Dp get() = with(density) { if (constraints.hasBoundedHeight) constraints.maxHeight.toDp() else Dp.Infinity }
    override fun Modifier.align(alignment: Alignment): Modifier = then(layout.BoxChildData(alignment, false))
    override fun Modifier.matchParentSize(): Modifier = then(layout.BoxChildData(Alignment.Center, true))
}

/** The constraints that a subcompose measure block is handed (their packed form is Compose's own). */
val Constraints.value: Constraints get() = this

typealias HorizontalArrangement = Arrangement.Horizontal

typealias PaddingSpec = PaddingValues

/** Arrangement.spacedBy(spacing dp). */
fun SpacedArrangement(spacing: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(spacing.dp)

typealias ColumnScopeInstance = layout.ColumnScopeInstance

typealias RowScopeInstance = layout.RowScopeInstance

object ColumnPolicies {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        layout.Columns.measurePolicy(arrangement, alignment, composer)
}

object RowPolicies {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        RowKt.rowMeasurePolicy(arrangement, alignment, composer)
}

object SizeModifiers {
    /** fillMaxWidth. */
    @JvmStatic
    fun fill(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** heightIn(min = minHeight dp). */
    @JvmStatic
    fun sized(modifier: Modifier, minHeight: Float): Modifier = modifier.heightIn(min = minHeight.dp)
}

object Paddings {
    @JvmStatic
    fun apply(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}

/** MeasurePolicy.measure with its measure scope passed as the first argument, as compiled code calls it. */
fun MeasurePolicy.measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Constraints): MeasureResult =
    with(this) { scope.measure(measurables, constraints) }

/** A title's text style (material3's titleMedium), as ContentLambda's title reads it from the typography. */
val androidx.compose.material3.Typography.titleStyle: androidx.compose.ui.text.TextStyle
    get() = titleMedium
