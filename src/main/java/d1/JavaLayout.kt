@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d1

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

// Binding (README, "The Compose binding"): Compose UI's measuring for Java layouts, which can't
// implement MeasurePolicy's mangled measure: a Java policy extends JavaMeasurePolicy and writes
// b(scope, measurables, packed constraints); G_2 a measurable (K measures it), I_2 a measure
// result, JavaMeasureScope the scope (q0 is layout), Measured a placeable with its width a and height b.

interface I_2 : MeasureResult

interface G_2 : Measurable {
    fun K(constraints: Long): Measured
}

class Measured(@JvmField val placeable: Placeable) {
    @JvmField
    val a: Int = placeable.width

    @JvmField
    val b: Int = placeable.height
}

class JavaMeasureScope(val scope: MeasureScope) {
    /** layout(width, height, alignmentLines) placed by [placement]. */
    @Suppress("UNCHECKED_CAST")
    fun q0(width: Int, height: Int, alignmentLines: Map<*, *>, placement: Function1<Placeable.PlacementScope, Unit>): I_2 =
        object : I_2, MeasureResult by scope.layout(width, height, alignmentLines as Map<AlignmentLine, Int>, { placement(this) }) {}
}

abstract class JavaMeasurePolicy : MeasurePolicy {
    abstract fun b(measureScope: JavaMeasureScope, list: List<*>, constraints: Long): I_2

    final override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        b(JavaMeasureScope(this), measurables.map { measurable ->
            object : G_2, Measurable by measurable {
                override fun K(constraints: Long) = Measured(measurable.measure(Constraints(constraints)))
            }
        }, constraints.value)
}

/** Constraints(maxWidth = width, maxHeight = height), packed. */
fun packedConstraints(width: Int, height: Int): Long = Constraints(maxWidth = width, maxHeight = height).value
