package app.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

// Binding (README, "The Compose binding"): Compose UI's text input names.

typealias CommitEdit = androidx.compose.ui.text.input.CommitTextCommand

typealias FieldValue = TextFieldValue

typealias InputSession = TextInputSession

typealias OffsetMap = OffsetMapping

typealias TextEditProcessor = androidx.compose.ui.text.input.EditProcessor

/** `FieldValue.copyWith(value, text, selection, mask)`: copy's compiled form; bit 2 keeps the composition. */
fun TextFieldValue.Companion.copyWith(value: TextFieldValue, text: AnnotatedString, selection: TextRange, mask: Int): TextFieldValue =
    value.copy(text, selection)

/** `session.update(old, new)`: hands the new value to the input method (updateState). */
fun TextInputSession.update(oldValue: TextFieldValue?, newValue: TextFieldValue): Boolean = updateState(oldValue, newValue)

/** `toTransformed(offset)`: the offset in the transformed text. */
fun OffsetMapping.toTransformed(offset: Int): Int = originalToTransformed(offset)

/** `processor.apply(commands)` with the commands untyped. */
fun androidx.compose.ui.text.input.EditProcessor.apply(commands: List<*>): TextFieldValue =
    apply(commands.filterIsInstance<androidx.compose.ui.text.input.EditCommand>())

/** The scope that a pointer-input block (a gesture's detection) runs in. */
typealias GestureScope = androidx.compose.ui.input.pointer.PointerInputScope

/** Binding: the scope that a pointer-input block runs in (GestureSuspendLambda). */
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
