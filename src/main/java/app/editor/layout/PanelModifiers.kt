package app.editor.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import app.editor.EditorController
import app.editor.OnBottomSheetHeightChange

/**
 * The expanded edit panel's size callback (EditPanelContent's column, androidx.compose.ui.layout.a_2.l):
 * the panel's height, in dp at [density], goes to the controller as the bottom sheet's height (its
 * handler keeps the canvas clear of it), and [visibleState] tells whether the panel has a height.
 * [offsetState] is the panel's options-menu state, which the panel hands on with it.
 */
class PanelLayoutModifier(
    private val panel: EditorController,
    private val density: Float,
    private val visibleState: MutableState<Boolean>,
    private val offsetState: MutableState<Boolean>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        visibleState.value = size.height > 0
        panel.onEvent(OnBottomSheetHeightChange(size.height / density, false))
    }
}

/**
 * The edit panel's floating button's placement callback (androidx.compose.ui.layout.a_2.k), kind 3:
 * the button's height, in dp at [density], keeps the canvas' bottom inset clear of it.
 */
class PanelOffsetModifier(
    private val panel: EditorController,
    private val density: Float,
    private val kind: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        panel.adjustBottomInset(coordinates.size.height / density, false)
    }
}
