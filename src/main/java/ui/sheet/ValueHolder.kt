@file:OptIn(ExperimentalFoundationApi::class)

package ui.sheet

import androidx.compose.animation.core.animate
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The editor's bottom sheet state: the [draggable] state that moves the sheet between its rest
 * positions ([SheetValue]); Compose 1.7's AnchoredDraggableState. The sheet's layout calls it
 * SheetState and moves it through [animation].
 */
class ValueHolder(@JvmField val draggable: AnchoredDraggableState<SheetValue>) {
    @JvmField
    val animation: SheetAnimation = SheetAnimation(draggable)

    /** The sheet as its anchored state (offset, anchors, rest values), as the editor core reads it. */
    @JvmField
    val value: SheetMetrics = SheetMetrics(this)

    /** True unless the sheet rests hidden. */
    fun isVisible(): Boolean = draggable.currentValue != SheetValue.Hidden

    /** The editor core's names (app/editor): the anchored state, its moves, animate to a value, hide. */
    val draggableState: AnchoredDraggableState<SheetValue> get() = draggable
    val sheetState: SheetAnimation get() = animation
    suspend fun animateTo(target: SheetValue) = animation.expand(target)
    suspend fun delay() = animation.expand(SheetValue.Hidden)

    companion object {
        suspend fun animateTo(holder: ValueHolder, target: SheetValue) = holder.animation.expand(target)
    }
}

/** The sheet's state as its layout, callbacks and saver name it. */
typealias SheetState = ValueHolder

/** The sheet's anchored state as the editor core names it. */
typealias AnchoredSheetState = SheetMetrics

/**
 * The sheet's moves: its current and target rest values, its anchors, drags ([draggableState]
 * hands each drag delta to the anchored state) and animations to a rest value ([animationTarget]
 * is that value while one runs).
 */
class SheetAnimation(@JvmField val anchored: AnchoredDraggableState<SheetValue>) {
    @JvmField
    val currentValue: State<SheetValue> = derivedStateOf { anchored.currentValue }

    @JvmField
    val targetValue: State<SheetValue> = derivedStateOf { anchored.targetValue }

    @JvmField
    val animationTarget = mutableStateOf<SheetValue?>(null)

    @JvmField
    val draggableState: DraggableState = DraggableState { delta -> anchored.dispatchRawDelta(delta) }

    /** The sheet's offset from the top in pixels (NaN before its first layout). */
    val offset: Float get() = anchored.offset

    /** The rest values that the sheet has an anchor for, with their offsets in pixels. */
    fun anchors(): Map<SheetValue, Float> =
        SheetValue.entries.filter { anchored.anchors.hasAnchorFor(it) }.associateWith { anchored.anchors.positionOf(it) }

    /** Animates the sheet to [target] (at once when it has no anchor for it yet). */
    suspend fun expand(target: SheetValue) {
        animationTarget.value = target
        try {
            anchored.animateTo(target)
        } finally {
            animationTarget.value = null
        }
    }

    /** Puts the sheet at [target] at once. */
    suspend fun snapTo(target: SheetValue) = anchored.snapTo(target)

    /** Animates the sheet to [target], starting at [velocity] (pixels a second). */
    suspend fun settle(target: SheetValue, velocity: Float) {
        animationTarget.value = target
        try {
            anchored.anchoredDrag(target) { anchors, latestTarget ->
                val to = anchors.positionOf(latestTarget)
                if (!to.isNaN()) {
                    val from = if (anchored.offset.isNaN()) to else anchored.offset
                    animate(from, to, velocity, anchored.snapAnimationSpec) { value, _ -> dragTo(value) }
                }
            }
        } finally {
            animationTarget.value = null
        }
    }
}

/** The sheet's current offset in pixels (requireOffset: it throws before the first layout). */
@OptIn(ExperimentalFoundationApi::class)
fun AnchoredDraggableState<*>.offset(): Float = requireOffset()

/** Whether the sheet has an anchor for [value] (ExpandSheetJob's name). */
@OptIn(ExperimentalFoundationApi::class)
fun <T> DraggableAnchors<T>.containsKey(value: T): Boolean = hasAnchorFor(value)
