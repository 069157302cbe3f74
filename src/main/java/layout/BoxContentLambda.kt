/*
 * Measures a layout whose content needs to know its constraints. invoke first subcomposes the
 * content lambda with a scope that reports the incoming constraints in dp. It then passes the
 * resulting measurables, with the same constraints, to the stored measure policy and returns that
 * policy's result. The scope's alignment modifiers come from foundation's shared box scope.
 */
package layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * BoxWithConstraints' measure block: the content is composed with the incoming constraints in its
 * scope, then measured by the box's measure policy.
 */
class BoxContentLambda(
    private val measurePolicy: MeasurePolicy,
    private val content: Function3<Any?, Any?, Any?, Any?>,
    private val flags: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val boxScope = ConstraintsScope(scope, constraints)
        val measurables = scope.subcompose(Unit) {
            // Shifts flags right by 6 and masks with 0x70, so bits 10 to 12 of flags become bits 4
            // to 6 of the content's changed argument; flags 0x1C00 gives 0x70.
            content.invoke(boxScope, currentComposer, (flags shr 6) and 0x70)
        }
        return with(measurePolicy) { scope.measure(measurables, constraints) }
    }

    private class ConstraintsScope(private val density: Density, override val constraints: Constraints) :
        BoxWithConstraintsScope, BoxScope by BoxScopes.boxScope() {
        override val minWidth: Dp
            get() = with(density) { constraints.minWidth.toDp() }
        /**
         * An unbounded maximum has no finite dp value, so this reports Dp.Infinity instead of
         * converting it. maxHeight below does the same.
         */
        override val maxWidth: Dp
            get() = if (constraints.hasBoundedWidth) with(density) { constraints.maxWidth.toDp() } else Dp.Infinity
        override val minHeight: Dp
            get() = with(density) { constraints.minHeight.toDp() }
        override val maxHeight: Dp
            get() = if (constraints.hasBoundedHeight) with(density) { constraints.maxHeight.toDp() } else Dp.Infinity
    }
}
