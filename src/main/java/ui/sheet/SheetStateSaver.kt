/*
 * Two Function2 values chosen by kind. positionalThreshold (kind 0) returns density.toPx(56), so
 * the threshold scales with density. save (kind 1) records the state's current SheetValue and
 * ignores the saver scope.
 */
package ui.sheet

import saveable.SaverScope
import unit.Density

public class SheetStateSaver(
    public val kind: Int,
) : Function2<Any?, Any?, Any?> {
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val density = p1 as Density
                return density.toPx(56)
            }
            else -> {
                p1 as SaverScope
                val state = p2 as SheetState
                return state.animation.currentValue.value as SheetValue
            }
        }
    }

    public companion object {
        @JvmField
        public val positionalThreshold: SheetStateSaver = SheetStateSaver(0)

        @JvmField
        public val save: SheetStateSaver = SheetStateSaver(1)
    }
}
