/*
 * Layout measure functions that measure the child with the incoming constraints unchanged. They
 * then report a size reduced (mode 0) or enlarged (mode 1) by twice `PanelReducer.edgeSize`,
 * converted through `b0`. Placement is delegated to an `OffsetLayoutBlock` created with the
 * matching mode.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

class PaddedMeasure(val mode: Int) : Lambda<Any?>(3), Xc.d_2 {
    fun measurePadded(scope: d1.K_2, measurable: d1.G_2, constraints: Long): d1.I_2 {
        val emptyLines = Mc.w_2.a
        when (mode) {
            0 -> {
                val placeable = measurable.K(constraints)
                // For example, if `pad` is 16 and the placeable is 100×60 in `z0`/`y0`, the
                // reported size is 84×44 and the child is placed at an offset of -8.
                val pad = scope.b0(PanelReducer.edgeSize * 2)
                return scope.q0(
                    placeable.z0() - pad,
                    placeable.y0() - pad,
                    emptyLines,
                    OffsetLayoutBlock(placeable, pad, 0)
                )
            }
            else -> {
                // This branch grows from `a`/`b`, where mode 0 shrinks from `z0()`/`y0()`. A `pad`
                // of 16 turns 100×60 into 116×76, with the child placed at +8.
                val placeable = measurable.K(constraints)
                val pad = scope.b0(PanelReducer.edgeSize * 2)
                return scope.q0(
                    placeable.a + pad,
                    placeable.b + pad,
                    emptyLines,
                    OffsetLayoutBlock(placeable, pad, 1)
                )
            }
        }
    }

    override fun u(o: Any?, o1: Any?, o2: Any?): Any? {
        // The boxed `x1.a_2` is unwrapped to its `Long` field, which is the constraints value
        // passed to `K`.
        return measurePadded(o as d1.K_2, o1 as d1.G_2, (o2 as x1.a_2).a)
    }

    companion object {
        @JvmField
        val StartPadded = PaddedMeasure(0)

        @JvmField
        val EndPadded = PaddedMeasure(1)
    }
}
