/*
 * Places two measured children at the coordinates captured at construction when the layout runs
 * its placement step. invoke casts its argument to PlacementScope2 and returns Unit.
 */
package app.swipe

import app.functions.ActionHandler
import app.measure.Placeable2
import app.measure.PlacementScope2
import kotlin.jvm.internal.Lambda

/** Layout placement block that places two measured children at fixed positions. */
class PlacementLayout(
    val first: Placeable2,
    val firstX: Int,
    val firstY: Int,
    val second: Placeable2,
    val secondX: Int,
    val secondY: Int,
    val kind: Int,
) : Lambda<Any?>(1), ActionHandler {
    /**
     * Every kind places first before second, each at its own captured x and y.
     */
    fun placeChildren(scope: PlacementScope2) {
        when (kind) {
            0 -> {
                scope.place(first, firstX, firstY)
                scope.place(second, secondX, secondY)
            }

            else -> {
                scope.place(first, firstX, firstY)
                scope.place(second, secondX, secondY)
            }
        }
    }

    /**
     * Any argument that is not a PlacementScope2 throws ClassCastException here.
     */
    override fun invoke(value: Any?): Any? {
        placeChildren(value as PlacementScope2)
        return Unit
    }
}
