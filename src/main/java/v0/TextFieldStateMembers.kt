@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package v0

// Binding (README, "The Compose binding"): the members of foundation's text field state
// (K0_2, LegacyTextFieldState) and selection manager (w0.B_2, TextFieldSelectionManager), both
// Kotlin-internal, that the compiled text field helpers of com.bumptech.glide.d_2 read. The state's
// a is its text delegate, b() whether it has focus, c() its layout result (a public view,
// LayoutResult: a its TextLayoutResult), d its input session, g its layout coordinates, o whether its
// layout result is stale, k whether it shows the floating toolbar, l and m the states of its start
// and end selection handles' visibility. The manager's d is its text field state, b its offset
// mapping, j() its value, p its value before the last change; n() and k() show and hide its
// selection toolbar.

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.style.ResolvedTextDirection
import compat.ComposeInternals

/** A text field's layout result as the helpers read it: a its TextLayoutResult. */
class LayoutResult(@JvmField val a: TextLayoutResult)

fun LegacyTextFieldState.b(): Boolean = hasFocus

fun LegacyTextFieldState.c(): LayoutResult? = layoutResult?.let { LayoutResult(it.value) }

/** The state's text delegate, as Any (TextDelegate is Kotlin-internal: it must not be inferred in the callers). */
var LegacyTextFieldState.a: Any
    get() = textDelegate
    set(value) {
        textDelegate = value as TextDelegate
    }

var LegacyTextFieldState.d: TextInputSession?
    get() = inputSession
    set(value) {
        inputSession = value
    }

val LegacyTextFieldState.g: LayoutCoordinates?
    get() = layoutCoordinates

var LegacyTextFieldState.o: Boolean
    get() = isLayoutResultStale
    set(value) = setPrivateField(this, "isLayoutResultStale", value)

var LegacyTextFieldState.k: Boolean
    get() = showFloatingToolbar
    set(value) {
        showFloatingToolbar = value
    }

val LegacyTextFieldState.l: State<Any?>
    get() = ComposeInternals.stateDelegate(this, "showSelectionHandleStart\$delegate")

val LegacyTextFieldState.m: State<Any?>
    get() = ComposeInternals.stateDelegate(this, "showSelectionHandleEnd\$delegate")

var TextFieldSelectionManager.d: LegacyTextFieldState?
    get() = this.state
    set(value) {
        this.state = value
    }

var TextFieldSelectionManager.b: OffsetMapping
    get() = this.offsetMapping
    set(value) {
        this.offsetMapping = value
    }

fun TextFieldSelectionManager.j(): TextFieldValue = this.value

val TextFieldSelectionManager.p: TextFieldValue
    get() = ComposeInternals.oldValue(this)

fun TextFieldSelectionManager.n() = showSelectionToolbar()

fun TextFieldSelectionManager.k() = hideSelectionToolbar()

/** A text field value's text (a) and its selection (b), packed as the code keeps a range: start high, end low. */
val TextFieldValue.a: AnnotatedString
    get() = annotatedString

val TextFieldValue.b: Long
    get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)

/** An offset mapping's original-to-transformed offset (b). */
fun OffsetMapping.b(offset: Int): Int = originalToTransformed(offset)

/** The direction of the bidi run at an offset (a). */
fun TextLayoutResult.a(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)

/** K_2(manager, show, changed): com.bumptech.glide.d_2.t's restart, which calls it again. */
fun K_2(manager: TextFieldSelectionManager, show: Boolean, changed: Int): (androidx.compose.runtime.Composer, Int) -> Unit = { composer, _ ->
    com.bumptech.glide.d_2.t(manager, show, composer, app.ui.compose.ComposeRuntime.updateChangedFlags(changed or 1))
}

/** Writes a private field of a served object (one that the served code sets only through its own steps). */
internal fun setPrivateField(receiver: Any, name: String, value: Any?) {
    val field = receiver.javaClass.getDeclaredField(name)
    field.isAccessible = true
    field.set(receiver, value)
}

internal fun getPrivateField(receiver: Any, name: String): Any? {
    val field = receiver.javaClass.getDeclaredField(name)
    field.isAccessible = true
    return field.get(receiver)
}
