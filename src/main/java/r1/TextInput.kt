package r1

// Binding (README, "The Compose binding"): Compose UI's text input names under the
// obfuscated package r1: H_2 TextFieldValue, T_2 VisualTransformation, m_2 ImeOptions;
// the edit commands g_2 EditCommand, c_2 CommitText, D_2 SetComposingText, C_2 SetComposingRegion,
// e_2 DeleteSurroundingText, f_2 DeleteSurroundingTextInCodePoints, E_2 SetSelection, j_2
// FinishComposingText, d_2 DeleteAll (a the text, b the new cursor position; a text's a its string).

typealias H_2 = androidx.compose.ui.text.input.TextFieldValue

typealias T_2 = androidx.compose.ui.text.input.VisualTransformation

typealias m_2 = androidx.compose.ui.text.input.ImeOptions


typealias g_2 = androidx.compose.ui.text.input.EditCommand

typealias c_2 = androidx.compose.ui.text.input.CommitTextCommand

typealias D_2 = androidx.compose.ui.text.input.SetComposingTextCommand

typealias C_2 = androidx.compose.ui.text.input.SetComposingRegionCommand

typealias e_2 = androidx.compose.ui.text.input.DeleteSurroundingTextCommand

typealias f_2 = androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand

typealias E_2 = androidx.compose.ui.text.input.SetSelectionCommand

typealias j_2 = androidx.compose.ui.text.input.FinishComposingTextCommand

typealias d_2 = androidx.compose.ui.text.input.DeleteAllCommand

val c_2.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString

val c_2.b: Int get() = newCursorPosition

val D_2.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString

val D_2.b: Int get() = newCursorPosition

val androidx.compose.ui.text.AnnotatedString.a: String get() = text

/** S_2.b: the visual transformation that leaves the text as it is. */
typealias S_2 = androidx.compose.ui.text.input.VisualTransformation

val androidx.compose.ui.text.input.VisualTransformation.Companion.b: androidx.compose.ui.text.input.VisualTransformation
    get() = androidx.compose.ui.text.input.VisualTransformation.None

/** m_2.f: the default IME options. */
val androidx.compose.ui.text.input.ImeOptions.Companion.f: androidx.compose.ui.text.input.ImeOptions
    get() = androidx.compose.ui.text.input.ImeOptions.Default

/** Q_2 a transformed text; i_2(text, selection) an editing buffer (selection packed, start high). */

typealias Q_2 = androidx.compose.ui.text.input.TransformedText

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun i_2(text: androidx.compose.ui.text.AnnotatedString, selection: Long): androidx.compose.ui.text.input.EditingBuffer =
    androidx.compose.ui.text.input.EditingBuffer(text,
        androidx.compose.ui.text.TextRange((selection shr 32).toInt(), (selection and 0xffffffffL).toInt()))

/** H_2.a(value, text, selection, defaults): a copy of a value (defaults bit 1 keeps its text, bit 2 its selection), its composition dropped. */
fun androidx.compose.ui.text.input.TextFieldValue.Companion.a(
    value: androidx.compose.ui.text.input.TextFieldValue, text: androidx.compose.ui.text.AnnotatedString?, selection: Long, defaults: Int,
): androidx.compose.ui.text.input.TextFieldValue = value.copy(
    if (defaults and 1 != 0) value.annotatedString else text!!,
    if (defaults and 2 != 0) value.selection
    else androidx.compose.ui.text.TextRange((selection shr 32).toInt(), (selection and 0xffffffffL).toInt()),
    null,
)
