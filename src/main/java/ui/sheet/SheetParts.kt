@file:OptIn(ExperimentalFoundationApi::class)

package ui.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.OnRemeasuredModifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The editor's sheet: the parts that its layout (SheetLayout) builds.

/** Taps and accessibility actions that move the sheet: kinds 0 and 1 hide it, 2 expands it, 3 half expands it. */
class SheetScopeAction(
    @JvmField val sheetState: SheetState,
    @JvmField val scope: CoroutineScope,
    @JvmField val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val target = when (kind) {
            2 -> SheetValue.Expanded
            3 -> SheetValue.HalfExpanded
            else -> SheetValue.Hidden
        }
        scope.launch { SheetExpandCoroutine(sheetState, target).run() }
        return true
    }
}

/**
 * Where the sheet rests at each value, for a sheet of the measured size in a parent [fullHeight]
 * pixels high: hidden below the parent, half expanded at half its height (only for a sheet taller
 * than that), expanded with its whole height shown.
 */
class SheetAnchorCalculator(
    @JvmField val fullHeight: Float,
    @JvmField val sheetState: SheetState,
    @JvmField val kind: Int,
) : (SheetValue, IntSize) -> Float? {
    override fun invoke(value: SheetValue, sheetSize: IntSize): Float? = when (value) {
        SheetValue.Hidden -> fullHeight
        SheetValue.HalfExpanded -> if (sheetSize.height > fullHeight / 2) fullHeight / 2 else null
        SheetValue.Expanded -> if (sheetSize.height > 0) maxOf(0f, fullHeight - sheetSize.height) else null
    }
}

/** The anchors that the sheet has now. */
class SheetAnchorsSource(@JvmField val animation: SheetAnimation, @JvmField val kind: Int) : () -> Map<SheetValue, Float> {
    override fun invoke(): Map<SheetValue, Float> = animation.anchors()
}

/**
 * On each measured sheet size: the anchors of [values] that [calculator] places; when they differ
 * from the previous ones, the sheet takes them (keeping its target where it still has an anchor)
 * and [strategy] is told.
 */
class SheetAnchorsChangeHandler(
    @JvmField val animation: SheetAnimation,
    @JvmField val values: Set<SheetValue>,
    @JvmField val strategy: SheetAnchorsStrategy,
    @JvmField val calculator: SheetAnchorCalculator,
) : (Map<SheetValue, Float>, IntSize) -> Unit {
    override fun invoke(previous: Map<SheetValue, Float>, size: IntSize) {
        val positions = LinkedHashMap<SheetValue, Float>()
        for (value in values) {
            calculator(value, size)?.let { positions[value] = it }
        }
        if (positions == previous) return
        val previousTarget = animation.targetValue.value
        val anchors = DraggableAnchors { positions.forEach { (value, position) -> value at position } }
        animation.anchored.updateAnchors(anchors, if (previousTarget in positions) previousTarget else animation.anchored.targetValue)
        strategy.onAnchorsChanged(previousTarget, previous, positions)
    }
}

/** The sheet's measured size handed on to its anchors' change handler. */
class SheetAnchorsElement(
    @JvmField val source: SheetAnchorsSource,
    @JvmField val onChange: SheetAnchorsChangeHandler,
) : OnRemeasuredModifier {
    override fun onRemeasured(size: IntSize) = onChange(source(), size)
}

/**
 * What the sheet does when its anchors change: a target that lost its anchor (a sheet that became
 * too short to half expand, or too small to show) gives way to the nearest one left, settled to.
 */
class SheetAnchorsStrategy(@JvmField val sheetState: SheetState, @JvmField val scope: CoroutineScope) {
    fun onAnchorsChanged(previousTarget: SheetValue, previous: Map<SheetValue, Float>, anchors: Map<SheetValue, Float>) {
        if (previousTarget in anchors) return
        val target = when {
            previousTarget == SheetValue.HalfExpanded && SheetValue.Expanded in anchors -> SheetValue.Expanded
            previousTarget == SheetValue.Expanded && SheetValue.HalfExpanded in anchors -> SheetValue.HalfExpanded
            else -> SheetValue.Hidden
        }
        scope.launch { SheetSettleCoroutine(sheetState, target, sheetState.draggable.lastVelocity).run() }
    }
}

/**
 * Scrolls inside the sheet move the sheet first when it is pulled up, and take what the content
 * left when pulled down; a fling settles it.
 */
class SheetNestedScrollConnection(@JvmField val animation: SheetAnimation) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (available.y < 0 && source == NestedScrollSource.UserInput) {
            Offset(0f, animation.anchored.dispatchRawDelta(available.y))
        } else {
            Offset.Zero
        }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (source == NestedScrollSource.UserInput) Offset(0f, animation.anchored.dispatchRawDelta(available.y)) else Offset.Zero

    override suspend fun onPreFling(available: Velocity): Velocity {
        val top = animation.anchors().values.minOrNull() ?: return Velocity.Zero
        val offset = animation.anchored.offset
        return if (available.y < 0 && !offset.isNaN() && offset > top) {
            animation.anchored.settle(available.y)
            available
        } else {
            Velocity.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        animation.anchored.settle(available.y)
        return available
    }
}

/** A drag of the sheet that ends settles it at the anchor that the offset and velocity point to. */
class SheetDragStoppedHandler(
    @JvmField val animation: SheetAnimation,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        animation.anchored.settle(velocity)
    }
}

// Names that the sheet's compiled layout reads.

internal val Alignment.Companion.topStart: Alignment get() = TopStart

internal val Alignment.Companion.topCenter: Alignment get() = TopCenter

/** The packed onSurface colour. */
internal fun androidx.compose.material3.ColorScheme.onSurface(): Long = onSurface.value.toLong()

/** A colour (packed) with another alpha. */
internal fun androidx.compose.ui.graphics.Color.Companion.withAlpha(color: Long, alpha: Float): Long =
    androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** [dp] dp in pixels. */
internal fun Density.toPx(dp: Int): Float = dp.dp.toPx()

/** BoxScope.align as the compiled layout calls it: the modifier placed by [alignment] in the box. */
internal fun androidx.compose.foundation.layout.BoxWithConstraintsScope.align(modifier: Modifier, alignment: Alignment): Modifier =
    with(this) { modifier.align(alignment) }
