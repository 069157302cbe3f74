@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.foundation.text

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue

// Binding (README, "The Compose binding"): the text field's key handling and state, Kotlin-internal
// in Compose foundation. Callers reach them with INVISIBLE_REFERENCE suppressed, as the first
// commit's own Compose-internal files do; private members are reached by reflection.

typealias KeyCommand = androidx.compose.foundation.text.KeyCommand

typealias TextInputHandler = TextFieldKeyInput

typealias TextFieldModel = LegacyTextFieldState

/** The laid-out text of the field, or null before its first layout. */
fun LegacyTextFieldState.layoutResult(): TextLayoutHolder? = layoutResult?.let { TextLayoutHolder(it.value) }

/** The field's laid-out text (Compose's layout proxy is not visible to the callers' files). */
class TextLayoutHolder(val result: TextLayoutResult)

/** The paint of the selection highlight. */
val LegacyTextFieldState.selectionPaint: Paint
    get() = highlightPaint

/** Applies edit commands to the field and reports the new value (the handler's private apply). */
fun TextFieldKeyInput.applyEdits(commands: List<EditCommand>) {
    val apply = TextFieldKeyInput::class.java.getDeclaredMethod("apply", List::class.java)
    apply.isAccessible = true
    apply.invoke(this, commands)
}

/** The field's value callback (private in the handler). */
@Suppress("UNCHECKED_CAST")
val TextFieldKeyInput.onValueChange: (TextFieldValue) -> Unit
    get() {
        val field = TextFieldKeyInput::class.java.getDeclaredField("onValueChange")
        field.isAccessible = true
        return field.get(this) as (TextFieldValue) -> Unit
    }

/** The caret moves and deletions that the key handler runs on a prepared selection. */
object TextCommands {
    val moveLeftByChar: (TextFieldPreparedSelection) -> Any? = { it.moveCursorLeft() }

    val moveRightByChar: (TextFieldPreparedSelection) -> Any? = { it.moveCursorRight() }

    val deletePrevChar: (TextFieldPreparedSelection) -> EditCommand? = {
        DeleteSurroundingTextCommand(it.selection.end - it.getPrecedingCharacterIndex(), 0)
    }

    val deleteNextChar: (TextFieldPreparedSelection) -> EditCommand? = {
        it.getNextCharacterIndex().takeIf { i -> i >= it.selection.end }?.let { i -> DeleteSurroundingTextCommand(0, i - it.selection.end) }
    }

    val deletePrevWord: (TextFieldPreparedSelection) -> EditCommand? = { s ->
        s.getPreviousWordOffset()?.let { DeleteSurroundingTextCommand(s.selection.end - it, 0) }
    }

    val deleteNextWord: (TextFieldPreparedSelection) -> EditCommand? = { s ->
        s.getNextWordOffset()?.let { DeleteSurroundingTextCommand(0, it - s.selection.end) }
    }

    val deleteToLineStart: (TextFieldPreparedSelection) -> EditCommand? = { s ->
        s.getLineStartByOffset()?.let { DeleteSurroundingTextCommand(s.selection.end - it, 0) }
    }

    val deleteToLineEnd: (TextFieldPreparedSelection) -> EditCommand? = { s ->
        s.getLineEndByOffset()?.let { DeleteSurroundingTextCommand(0, it - s.selection.end) }
    }
}
