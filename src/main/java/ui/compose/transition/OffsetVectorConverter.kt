/*
 * Ignores both sizes and returns a spec from e_2.I0 on each call, built from 0f and a packed
 * 1-by-1 IntSize.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ui.compose.transition

import androidx.camera.extensions.internal.sessionprocessor.e_2
import geometry.IntSizes
import unit.IntSize

object OffsetVectorConverter : Function2<IntSize, IntSize, Any?> {
    override fun invoke(initialSize: IntSize, targetSize: IntSize): Any? {
        return e_2.I0(
            0f,
            IntSize(IntSizes.pack(1, 1)),
            3,
        )
    }
}
