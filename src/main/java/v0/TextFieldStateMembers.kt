package v0

// Binding (part 30, README, "The Compose binding"): the members of foundation's text field state
// (K0_2, LegacyTextFieldState) and selection manager (w0.B_2, TextFieldSelectionManager), both
// Kotlin-internal and passed as Any, that the compiled text field helpers of
// com.bumptech.glide.d_2 read. The state's a is its text delegate, b() whether it has focus, c() its
// layout result (a public view, LayoutResult: a its TextLayoutResult), d its input session, g its
// layout coordinates, o whether its layout result is stale, k whether it shows the floating
// toolbar, l and m the states of its start and end selection handles' visibility. The manager's d
// is its text field state, b its offset mapping, j() its value, p its value before the last change;
// n() and k() show and hide its selection toolbar.

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import compat.ComposeInternals

/** A text field's layout result as the helpers read it: a its TextLayoutResult. */
class LayoutResult(@JvmField val a: TextLayoutResult)

fun Any.b(): Boolean = ComposeInternals.hasFocus(this)

fun Any.c(): LayoutResult? = ComposeInternals.layoutResult(this)?.let { LayoutResult(it) }

val Any.a: Any?
    get() = ComposeInternals.textDelegate(this)

val Any.d: Any?
    get() = ComposeInternals.textFieldMemberD(this)

val Any.g: androidx.compose.ui.layout.LayoutCoordinates?
    get() = ComposeInternals.layoutCoordinates(this)

val Any.o: Boolean
    get() = ComposeInternals.isLayoutResultStale(this)

var Any.k: Boolean
    get() = ComposeInternals.showFloatingToolbar(this)
    set(value) = ComposeInternals.setShowFloatingToolbar(this, value)

val Any.l: State<Any?>
    get() = ComposeInternals.stateDelegate(this, "showSelectionHandleStart\$delegate")

val Any.m: State<Any?>
    get() = ComposeInternals.stateDelegate(this, "showSelectionHandleEnd\$delegate")

val Any.b: OffsetMapping
    get() = ComposeInternals.offsetMapping(this)

fun Any.j(): TextFieldValue = ComposeInternals.selectionValue(this)

val Any.p: TextFieldValue
    get() = ComposeInternals.oldValue(this)

fun Any.n() = ComposeInternals.showSelectionToolbar(this)

fun Any.k() = ComposeInternals.hideSelectionToolbar(this)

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
fun K_2(manager: Any, show: Boolean, changed: Int): (androidx.compose.runtime.Composer, Int) -> Unit = { composer, _ ->
    com.bumptech.glide.d_2.t(manager, show, composer, app.ui.compose.ComposeRuntime.updateChangedFlags(changed or 1))
}
