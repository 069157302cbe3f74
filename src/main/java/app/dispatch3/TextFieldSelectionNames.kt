@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.dispatch3

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

// Binding (README, "The Compose binding"): foundation's text field selection (Kotlin-internal) under
// app.dispatch3, as app.lazy.ActionFunction's case 2 (the selection magnifier's centre) calls it in
// compiled form: B_2 a TextFieldSelectionManager (j() its value, b its offset mapping, d its state,
// n and o its dragging handle and drag position read through getValue()); E_2 the handle switch map
// (Cursor 1, SelectionStart 2, SelectionEnd 3); a text field value's a its text and b its selection
// (start in the high 32 bits, end in the low); an annotated string's a its text; the state's a its
// text delegate (a its text), c() its layout result (a the text layout, b the inner text field's
// coordinates), g its layout coordinates; a layout's b(offset) the offset's bounding box (b() its
// centre, packed), f(offset) its line, j(line) the line's start, e(line, visibleEnd) its end;
// coordinates' U(source, position) localPositionOf, positions packed in a Long.
typealias B_2 = TextFieldSelectionManager

/** What the manager's handle and drag position are read through: getValue() reads them now. */
class StateRead(private val read: () -> Any?) {
    fun getValue(): Any? = read()
}

object E_2 {
    @JvmField
    val `$SwitchMap$v0$Q_2`: IntArray = IntArray(Handle.entries.size).also {
        it[Handle.Cursor.ordinal] = 1
        it[Handle.SelectionStart.ordinal] = 2
        it[Handle.SelectionEnd.ordinal] = 3
    }
}

fun B_2.j(): TextFieldValue = this.value

val B_2.b: OffsetMapping get() = offsetMapping

val B_2.d: LegacyTextFieldState? get() = this.state

val B_2.n: StateRead get() = StateRead { draggingHandle }

val B_2.o: StateRead get() = StateRead { currentDragPosition }

fun OffsetMapping.b(offset: Int): Int = originalToTransformed(offset)

val TextFieldValue.a: AnnotatedString get() = annotatedString

val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)

val AnnotatedString.a: String get() = this.text

val LegacyTextFieldState.a: TextDelegate get() = textDelegate

fun LegacyTextFieldState.c(): LayoutResultView? = layoutResult?.let { LayoutResultView(it.value, it.innerTextFieldCoordinates) }

val LegacyTextFieldState.g: LayoutCoordinates? get() = layoutCoordinates

val TextDelegate.a: AnnotatedString get() = this.text

/** The layout result proxy's text layout (a) and inner field coordinates (b): the proxy class is internal to Compose, so callers outside it get its values. */
class LayoutResultView(@JvmField val a: TextLayoutResult, @JvmField val b: LayoutCoordinates?)

fun TextLayoutResult.b(offset: Int): Rect = getBoundingBox(offset)

fun Rect.b(): Long = center.packedValue

fun TextLayoutResult.f(offset: Int): Int = getLineForOffset(offset)

fun TextLayoutResult.j(line: Int): Int = getLineStart(line)

fun TextLayoutResult.e(line: Int, visibleEnd: Boolean): Int = getLineEnd(line, visibleEnd)

fun LayoutCoordinates.U(source: LayoutCoordinates, position: Long): Long = localPositionOf(source, Offset(position)).packedValue

/** J_2.a: the text selection colours' local. */
object J_2 {
    @JvmField
    val a = androidx.compose.foundation.text.selection.LocalTextSelectionColors
}
