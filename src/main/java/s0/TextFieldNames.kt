@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package s0

// Binding (README, "The Compose binding"): h_2() a new foundation
// BringIntoViewRequester, i_2(manager, 4) a text field's selection magnifier as a composed modifier's factory.

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.textFieldMagnifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier


fun h_2(): BringIntoViewRequester = BringIntoViewRequester()

fun i_2(manager: TextFieldSelectionManager, kind: Int): (Modifier, Composer, Int) -> Modifier {
    check(kind == 4) { "no magnifier kind $kind" }
    return { _, _, _ -> Modifier.textFieldMagnifier(manager) }
}

/** i_2(shape, 14): the pages grid's add tile content, its plus (app.editor.PagesGridCells). */
@Suppress("UNUSED_PARAMETER")
fun i_2(shape: androidx.compose.ui.graphics.Shape, kind: Int): Any = app.editor.PagesGridCells(kind, null, null)
