package ly.img.engine.internal.text

import android.graphics.RectF

/**
 * Stands in for the engine's report of the text being edited: its text, the selection (in
 * user-perceived characters), where the selection is on screen, and whether the selection menu is
 * to stay hidden.
 */
data class TextInputData(
    val text: String,
    val selectionStart: Int,
    val selectionEnd: Int,
    val selectionRect: RectF?,
    val forceHideActionMode: Boolean,
)
