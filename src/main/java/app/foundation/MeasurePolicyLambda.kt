package app.foundation

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.lazy.ItemContentFactory

/**
 * The lazy layout's measure policy: runs the layout's measure block (content) with a scope that
 * measures items by index, each item subcomposed under its key from the factory's content.
 */
open class MeasurePolicyLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val factory: ItemContentFactory,
    private val content: Function2<*, *, *>,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        @Suppress("UNCHECKED_CAST")
        return (content as Function2<Any?, Any?, Any?>).invoke(ItemMeasureScope(factory, scope), constraints) as MeasureResult
    }
}

/** The measure block's scope: the subcompose scope, and measure(index, constraints) for an item. */
class ItemMeasureScope(private val factory: ItemContentFactory, private val scope: SubcomposeMeasureScope) :
    SubcomposeMeasureScope by scope {
    /** Composes the item at index (once per key) and measures its layouts with constraints. */
    fun measure(index: Int, constraints: Constraints): List<Placeable> {
        val key = factory.getKey(index)
        @Suppress("UNCHECKED_CAST")
        val content = factory.getContent(index, key) as @androidx.compose.runtime.Composable () -> Unit
        return scope.subcompose(key, content).map { it.measure(constraints) }
    }
}
