@file:OptIn(ExperimentalFoundationApi::class)

package ui.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState

/**
 * The editor's bottom sheet state: the [draggable] state that moves the sheet between its rest
 * positions ([SheetValue]); Compose 1.7's AnchoredDraggableState.
 */
class ValueHolder(@JvmField val draggable: AnchoredDraggableState<SheetValue>)

/** The sheet's current offset in pixels (requireOffset: it throws before the first layout). */
@OptIn(ExperimentalFoundationApi::class)
fun AnchoredDraggableState<*>.offset(): Float = requireOffset()
