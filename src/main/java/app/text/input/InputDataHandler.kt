/*
 * Routes values from the engine to a TextInputOverlay. Mode 0 passes TextInputData to the
 * overlay's TextInputView and opens, moves or closes a floating selection menu. Other modes pass a
 * ContextMenuAction to that view. The overlay's lastSelection, selectionRect and actionMode fields
 * keep the menu state between calls.
 */
package app.text.input

import android.view.ActionMode
import ly.img.engine.internal.text.TextInputData

// Mode 0 receives text input data, any other mode receives edit actions
internal class InputDataHandler(private val owner: TextInputOverlay, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        with(owner) {
            when (mode) {
                0 -> {
                    value as TextInputData?
                    textInputView?.setTextInputData(value) ?: return

                    // A null value, an empty selection, forceHideActionMode or a missing rect all
                    // give false.
                    val hasSelectionRect = value?.let {
                        it.selectionStart != it.selectionEnd && !it.forceHideActionMode && it.selectionRect != null
                    } == true

                    if (hasSelectionRect) {
                        value!!.selectionRect!!.let { rect ->
                            if (value.selectionStart == lastSelectionStart && value.selectionEnd == lastSelectionEnd) {
                                // This is the same Rect object handed to SelectionActionCallback.
                                // Changing its fields in place keeps that object current for the
                                // running menu.
                                if (selectionRect != rect) {
                                    selectionRect?.left = rect.left
                                    selectionRect?.top = rect.top
                                    selectionRect?.right = rect.right
                                    selectionRect?.bottom = rect.bottom
                                    actionMode?.invalidateContentRect()
                                }
                            } else {
                                lastSelectionStart = -1
                                lastSelectionEnd = -1
                                actionMode?.finish()
                                actionMode = null

                                lastSelectionStart = value.selectionStart
                                lastSelectionEnd = value.selectionEnd
                                selectionRect = rect
                                // The mode-1 handler sends the menu's chosen action back through
                                // invoke to performAction.
                                actionMode = view.startActionMode(SelectionActionCallback(rect, value, InputDataHandler(this@InputDataHandler.owner, 1)), ActionMode.TYPE_FLOATING)
                            }
                        }
                    } else {
                        // Resetting to -1 makes the next shown selection start a fresh menu, even
                        // for the same range.
                        lastSelectionStart = -1
                        lastSelectionEnd = -1
                        actionMode?.finish()
                        actionMode = null
                    }
                }

                else -> {
                    value as ContextMenuAction
                    textInputView?.performAction(value)
                }
            }
        }
    }
}
