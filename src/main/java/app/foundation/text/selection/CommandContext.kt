@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.foundation.text.selection

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand

// Binding (README, "The Compose binding"): the key handler's prepared selection (Compose
// foundation, Kotlin-internal; its private steps are called by reflection).


val TextFieldPreparedSelection.layout: TextLayoutResult?
    get() = layoutResult

val TextFieldPreparedSelection.layoutHolder: TextLayoutResultProxy?
    get() = layoutResultProxy

/** The state kept between key presses (the remembered caret x). */
val TextFieldPreparedSelection.memory: TextPreparedSelectionState
    get() = this.state

val TextFieldPreparedSelection.text: AnnotatedString
    get() = annotatedString

private fun TextFieldPreparedSelection.callPrivate(name: String, vararg args: Any?): Any? {
    val method = BaseTextPreparedSelection::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size }
    method.isAccessible = true
    return method.invoke(this, *args)
}

fun TextFieldPreparedSelection.isLtr(): Boolean = callPrivate("isLtr") as Boolean

fun TextFieldPreparedSelection.setSelection(start: Int, end: Int) {
    this.selection = TextRange(start, end)
}

fun TextFieldPreparedSelection.previousOffset(): Int? = getPreviousWordOffset()

fun TextFieldPreparedSelection.nextOffset(): Int? = getNextWordOffset()

fun TextFieldPreparedSelection.stepBackward() = moveCursorPrevByParagraph()

fun TextFieldPreparedSelection.stepForward() = moveCursorNextByParagraph()

fun TextFieldPreparedSelection.jumpBackward() = moveCursorToLineStart()

fun TextFieldPreparedSelection.jumpForward() = moveCursorToLineEnd()

/** The offset [lines] lines up (negative) or down from the caret. */
fun TextFieldPreparedSelection.lineOffset(layout: TextLayoutResult, lines: Int): Int =
    callPrivate("jumpByLinesOffset", layout, lines) as Int

/** The offset [pages] pages up (negative) or down from the caret. */
fun TextFieldPreparedSelection.pageOffset(layout: TextLayoutResultProxy, pages: Int): Int {
    val method = TextFieldPreparedSelection::class.java.getDeclaredMethod("jumpByPagesOffset", TextLayoutResultProxy::class.java, Int::class.javaPrimitiveType)
    method.isAccessible = true
    return method.invoke(this, layout, pages) as Int
}

/** The edits of a deletion: the selection when there is one, else what [command] deletes. */
fun TextFieldPreparedSelection.editsFor(command: (TextFieldPreparedSelection) -> EditCommand?): List<EditCommand>? =
    deleteIfSelectedOr(command)

/** After a selecting move: keep the anchor, extend to the new caret. */
fun TextFieldPreparedSelection.applySelectionMode() = selectMovement()
