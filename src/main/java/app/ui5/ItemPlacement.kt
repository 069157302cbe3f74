package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset

// The lazy item placement pieces that MeasureLayout, SpringRunner and StateSyncer use (foundation's own are
// internal). Offsets are packed IntOffsets (x in the high 32 bits, y in the low).

/**
 * One placeable's placement: a its main-axis size, b its animated offset, c the offset it moves to (relative to
 * its p0.e_2's offset), d whether a move is in progress.
 */
class Y_2(@JvmField var a: Int, @JvmField var c: Long) {
    @JvmField
    val b: Animatable<IntOffset, AnimationVector2D> = Animatable(IntOffset.Zero, IntOffset.VectorConverter)

    @JvmField
    val d: MutableState<Boolean> = mutableStateOf(false)
}

/** A measured placeable of an item: a its offset, b the placeable with its width (a) and height (b). */
class J_2(@JvmField val a: Long, @JvmField val b: d1.Measured)

/**
 * A positioned lazy item: h its placeables (J_2), g whether the list is vertical, b(i) the offset of placeable
 * i, a(i) the spec that animates its moves (null: it moves without animating).
 */
class K_2(
    @JvmField val h: List<Any>,
    @JvmField val g: Boolean,
    private val specs: List<FiniteAnimationSpec<IntOffset>?>,
) {
    fun b(index: Int): Long = (h[index] as J_2).a

    fun a(index: Int): FiniteAnimationSpec<IntOffset>? = specs.getOrNull(index)
}
